/*
 * The content colour local that ComposableWrapper provides; black when nothing is provided.
 */
package app.motion;

import colors.ColorValue;
import runtime.CompositionLocalValue;

public final class ContentColorLocal {
   public static final CompositionLocalValue provider = new CompositionLocalValue(() -> new ColorValue(0xFF000000L << 32));

   private ContentColorLocal() {
   }
}
