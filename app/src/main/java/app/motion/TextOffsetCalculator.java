/*
 * Computes a packed integer size from the padding and radius values, converted to pixels through
 * the density scope, and widened by an inset when centered.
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

public final class TextOffsetCalculator extends Lambda implements Function1 {
   public final MutableState sizeState;
   public final float startPadding;
   public final float endPadding;
   public final float radius;
   public final boolean centered;

   public TextOffsetCalculator(boolean centered, float startPadding, float endPadding, float radius, MutableState sizeState) {
      super(1);
      this.centered = centered;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.radius = radius;
      this.sizeState = sizeState;
   }

   @Override
   public final Object invoke(Object densityScope) {
      DensityScope density = (DensityScope)densityScope;
      float inset = 0.0F;
      if (this.centered) {
         float width = (int)(LayoutHelpers.sizeOf(this.sizeState) >> 32);
         float distance = width / 2.0F - density.toPx(this.startPadding) - density.toPx(this.endPadding) / 2.0F;
         float halfRadius = density.toPx(this.radius) / 2.0F;
         // Example: a stored width of 200, startPadding 10 px and endPadding 20 px give distance
         // 80. A radius of 96 px gives halfRadius 48, and sqrt(6400 - 2304) = 64, so the inset is
         // 16. When halfRadius exceeds distance, the root is clamped to 0 and the inset equals
         // distance.
         inset = distance - (float)Math.sqrt(PackMath.maxFloat(distance * distance - halfRadius * halfRadius, 0.0F));
      }

      float start = density.toPx(this.startPadding) + inset;
      int width = FloatMath.roundToInt(density.toPx(this.endPadding) + start);
      float radiusPx = density.toPx(this.radius);
      // Continuing the example, the start is 26, so the width is round(20 + 26) = 46 and the
      // height is round(20 + 96) = 116.
      long size = PackMath.packIntSize(width, FloatMath.roundToInt(density.toPx(this.endPadding) + radiusPx));
      return new PackedSize(size);
   }
}
