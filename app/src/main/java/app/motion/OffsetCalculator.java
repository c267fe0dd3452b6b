/*
 * Placement callback that measures content with the given function and returns an integer offset
 * against the size held in sizeState.
 */
package app.motion;

import androidx.compose.runtime.MutableState;
import dimension.DensityScope;
import dimension.PackedOffset;
import dimension.PackedSize;
import geometry.PackMath;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import shared.LayoutHelpers;

public final class OffsetCalculator extends Lambda implements Function1 {
   public final MutableState sizeState;
   public final Function1 measure;
   public final boolean atEnd;

   public OffsetCalculator(Function1 measure, boolean atEnd, MutableState sizeState) {
      super(1);
      this.measure = measure;
      this.atEnd = atEnd;
      this.sizeState = sizeState;
   }

   @Override
   public final Object invoke(Object densityScope) {
      DensityScope density = (DensityScope)densityScope;
      long measured = ((PackedSize)this.measure.invoke(density)).value;
      // The first component is the full difference of the upper 32-bit halves at the end edge,
      // else 0. The second is half the difference of the lower halves, truncated by integer
      // division. Example: stored 300 and 100 against measured 120 and 40 give 180 and 30 at the
      // end edge.
      // Larger content gives negative values.
      long offset = PackMath.packIntOffset(this.atEnd ? (int)(LayoutHelpers.sizeOf(this.sizeState) >> 32) - (int)(measured >> 32) : 0, ((int)(LayoutHelpers.sizeOf(this.sizeState) & 0xffffffffL) - (int)(measured & 0xffffffffL)) / 2);
      return new PackedOffset(offset);
   }
}
