/*
 * Stand-in for the geometry packing helpers: a float size packs both floats' bits (like
 * androidx.compose.ui.geometry.Size), an integer size or offset packs both ints (IntSize,
 * IntOffset), the first value in the upper 32 bits.
 */
package geometry;

public final class PackMath {
   private PackMath() {
   }

   public static long packFloats(float first, float second) {
      return packInts(Float.floatToRawIntBits(first), Float.floatToRawIntBits(second));
   }

   public static long packInts(int first, int second) {
      return (long)first << 32 | second & 0xFFFFFFFFL;
   }

   public static long packSize(float width, float height) {
      return packFloats(width, height);
   }

   public static long packIntSize(int width, int height) {
      return packInts(width, height);
   }

   public static long packIntOffset(int x, int y) {
      return packInts(x, y);
   }

   public static float maxFloat(float first, float second) {
      return Math.max(first, second);
   }
}
