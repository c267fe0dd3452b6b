/* Stand-in for the float size accessors (androidx.compose.ui.geometry.Size): the upper and lower packed floats. */
package sizes;

public final class SizeUtils {
   private SizeUtils() {
   }

   public static float width(long size) {
      return Float.intBitsToFloat((int)(size >>> 32));
   }

   public static float height(long size) {
      return Float.intBitsToFloat((int)size);
   }
}
