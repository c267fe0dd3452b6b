/* Stand-in for the composer type that composable functions receive (androidx.compose.runtime.Composer). */
package runtime;

public interface UiComposer {
}
