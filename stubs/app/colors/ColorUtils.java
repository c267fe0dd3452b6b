/* Stand-in for colour interpolation (androidx.compose.ui.graphics.lerp) on packed ARGB colours. */
package colors;

public final class ColorUtils {
   private ColorUtils() {
   }

   public static long lerpColor(long start, long stop, float fraction) {
      long argb = 0;
      // Blends each ARGB byte directly in sRGB, unlike Compose's lerp, which interpolates in
      // Oklab.
      for (int shift = 56; shift >= 32; shift -= 8) {
         long from = start >>> shift & 0xFF;
         long to = stop >>> shift & 0xFF;
         argb |= (long)Math.round(from + (to - from) * fraction) << shift;
      }
      return argb;
   }
}
