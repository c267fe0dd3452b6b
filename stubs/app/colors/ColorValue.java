/*
 * Stand-in for a packed colour (androidx.compose.ui.graphics.Color): ARGB in the upper 32 bits,
 * as Compose packs sRGB colours. UNSPECIFIED is the unspecified colour.
 */
package colors;

public final class ColorValue {
   public static final long WHITE = 0xFFFFFFFFL << 32;
   public static final long UNSPECIFIED = 16L;
   public final long value;

   public ColorValue(long value) {
      this.value = value;
   }

   public static boolean same(long first, long second) {
      return first == second;
   }

   /** The colour's alpha, from 0 to 1. */
   public static Float alpha(long color) {
      return (color >>> 56) / 255.0F;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ColorValue && ((ColorValue)other).value == this.value;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public String toString() {
      return String.format("#%08X", this.value >>> 32);
   }
}
