/* Stand-in for a boxed integer offset (androidx.compose.ui.unit.IntOffset): x in the upper 32 bits, y in the lower. */
package dimension;

public final class PackedOffset {
   public final long value;

   public PackedOffset(long value) {
      this.value = value;
   }
}
