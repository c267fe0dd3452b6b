/*
 * The colour scheme local that ComposableWrapper provides; nothing is set when none is provided.
 */
package app.motion;

import runtime.CompositionLocalValue;

public final class ColorSchemeLocal {
   public static final CompositionLocalValue provider = new CompositionLocalValue(() -> null);

   private ColorSchemeLocal() {
   }
}
