/*
 * Computes a packed integer size from the stroke width, edge inset and track length, converted to
 * pixels through the density scope, and widened by an inset on a round screen.
 */
package app.motion;

import androidx.compose.runtime.MutableState;
import dimension.DensityScope;
import dimension.PackedSize;
import geometry.PackMath;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mathutil.FloatMath;
import shared.LayoutHelpers;

public final class BoxSizeCalculator extends Lambda implements Function1 {
   public final MutableState sizeState;
   public final float strokeWidth;
   public final float edgeInset;
   public final float trackLength;
   public final boolean round;

   public BoxSizeCalculator(boolean round, float strokeWidth, float edgeInset, float trackLength, MutableState sizeState) {
      super(1);
      this.round = round;
      this.strokeWidth = strokeWidth;
      this.edgeInset = edgeInset;
      this.trackLength = trackLength;
      this.sizeState = sizeState;
   }

   @Override
   public final Object invoke(Object densityScope) {
      DensityScope density = (DensityScope)densityScope;
      float inset = 0.0F;
      if (this.round) {
         float width = (int)(LayoutHelpers.sizeOf(this.sizeState) >> 32);
         float distance = width / 2.0F - density.toPx(this.strokeWidth) - density.toPx(this.edgeInset) / 2.0F;
         float halfLength = density.toPx(this.trackLength) / 2.0F;
         // Example: a stored width of 200, strokeWidth 10 px and edgeInset 20 px give distance
         // 80. A trackLength of 96 px gives halfLength 48, and sqrt(6400 - 2304) = 64, so the inset
         // is 16. When halfLength exceeds distance, the root is clamped to 0 and the inset equals
         // distance.
         inset = distance - (float)Math.sqrt(PackMath.maxFloat(distance * distance - halfLength * halfLength, 0.0F));
      }

      float start = density.toPx(this.strokeWidth) + inset;
      int width = FloatMath.roundToInt(density.toPx(this.edgeInset) + start);
      float trackLengthPx = density.toPx(this.trackLength);
      // Continuing the example, the start is 26, so the width is round(20 + 26) = 46 and the
      // height is round(20 + 96) = 116.
      long size = PackMath.packIntSize(width, FloatMath.roundToInt(density.toPx(this.edgeInset) + trackLengthPx));
      return new PackedSize(size);
   }
}
