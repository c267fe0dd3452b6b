/*
 * The content alpha local that ComposableWrapper provides; fully opaque when nothing is provided.
 */
package app.motion;

import runtime.CompositionLocalValue;

public final class ContentAlphaLocal {
   public static final CompositionLocalValue provider = new CompositionLocalValue(() -> 1.0F);

   private ContentAlphaLocal() {
   }
}
