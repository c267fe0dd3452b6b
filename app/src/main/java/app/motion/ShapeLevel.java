/*
 * The level an indication is drawn at. As the default factory of ArcColorDefaults.ColorProvider
 * it answers whether that level remembers its track colours: PRIMARY does not, SECONDARY does.
 */
package app.motion;

import kotlin.jvm.functions.Function0;

public enum ShapeLevel implements Function0<Boolean> {
   PRIMARY,
   SECONDARY;

   @Override
   public Boolean invoke() {
      return this == SECONDARY;
   }
}
