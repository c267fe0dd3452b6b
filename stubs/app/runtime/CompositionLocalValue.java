/*
 * Stand-in for a composition local (androidx.compose.runtime.CompositionLocal): a key whose value
 * the content reads from the nearest provider, or from its default factory when none is provided.
 */
package runtime;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalValue {
   private final Function0<?> defaultFactory;

   public CompositionLocalValue(Function0<?> defaultFactory) {
      this.defaultFactory = defaultFactory;
   }

   public ProvidedValue provides(Object value) {
      return new ProvidedValue(this, value);
   }

   Object defaultValue() {
      return this.defaultFactory.invoke();
   }
}
