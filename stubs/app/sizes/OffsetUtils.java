/* Stand-in for float offset addition (androidx.compose.ui.geometry.Offset.plus). */
package sizes;

import mathutil.FloatMath;

public final class OffsetUtils {
   private OffsetUtils() {
   }

   public static long add(long first, long second) {
      return FloatMath.packOffset(SizeUtils.width(first) + SizeUtils.width(second), SizeUtils.height(first) + SizeUtils.height(second));
   }
}
