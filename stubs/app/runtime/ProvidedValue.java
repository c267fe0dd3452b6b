/* Stand-in for a value bound to a composition local (androidx.compose.runtime.ProvidedValue). */
package runtime;

public final class ProvidedValue {
   public final CompositionLocalValue local;
   public final Object value;

   public ProvidedValue(CompositionLocalValue local, Object value) {
      this.local = local;
      this.value = value;
   }
}
