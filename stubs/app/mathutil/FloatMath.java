/* Stand-in for the float helpers: packed float offsets (androidx.compose.ui.geometry.Offset), lerp and rounding. */
package mathutil;

import geometry.PackMath;
import sizes.SizeUtils;

public final class FloatMath {
   private FloatMath() {
   }

   public static long packOffset(float x, float y) {
      return PackMath.packFloats(x, y);
   }

   public static long lerpOffset(long start, long stop, float fraction) {
      float x = SizeUtils.width(start);
      float y = SizeUtils.height(start);
      return packOffset(x + (SizeUtils.width(stop) - x) * fraction, y + (SizeUtils.height(stop) - y) * fraction);
   }

   /**
    * NaN gives 0 here, unlike Kotlin's roundToInt, which throws.
    */
   public static int roundToInt(float value) {
      return Math.round(value);
   }
}
