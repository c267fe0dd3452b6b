/* Stand-in for the indication type that ripple colours implement (androidx.compose.foundation.IndicationNodeFactory). */
package indication;

public interface IndicationFactory {
}
