/* Stand-in for a boxed integer size (androidx.compose.ui.unit.IntSize): width in the upper 32 bits, height in the lower. */
package dimension;

public final class PackedSize {
   public final long value;

   public PackedSize(long value) {
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof PackedSize && ((PackedSize)other).value == this.value;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }
}
