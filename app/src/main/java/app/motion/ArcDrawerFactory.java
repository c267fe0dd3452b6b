/*
 * Builds the ArcDrawer for each draw pass from the current animated values. It resolves the flip
 * flag, derives progress, trim and widths from the scope size and the stored layout size, and
 * hands them to ArcDrawer by position. The slots do not match by name: reverse fills arcMode,
 * extent fills diameter, and the scaled sweepOffset fills edgeInset. Likewise, inset fills
 * trackLength, indeterminate fills atEnd, the scaled startOffset fills strokeWidth, and
 * sweepProvider fills segmentSize.
 */
package app.motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import cache.DrawScope;
import dimension.PackedSize;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import shared.LayoutHelpers;

public final class ArcDrawerFactory extends Lambda implements Function1 {
   public final MutableState sizeState;
   public final MutableFloatState drawState;
   public final float startOffset;
   public final long startColor;
   public final float sweepOffset;
   public final Animatable sweepProvider;
   public final Animatable progressProvider;
   public final boolean indeterminate;
   public final boolean reverse;
   public final long endColor;
   public final boolean flipped;
   public final float inset;

   public ArcDrawerFactory(boolean reverse, boolean indeterminate, boolean flipped, Animatable progressProvider, float startOffset, Animatable sweepProvider, float sweepOffset, MutableState sizeState, float inset, long startColor, long endColor, MutableFloatState drawState) {
      super(1);
      this.reverse = reverse;
      this.indeterminate = indeterminate;
      this.flipped = flipped;
      this.progressProvider = progressProvider;
      this.startOffset = startOffset;
      this.sweepProvider = sweepProvider;
      this.sweepOffset = sweepOffset;
      this.sizeState = sizeState;
      this.inset = inset;
      this.startColor = startColor;
      this.endColor = endColor;
      this.drawState = drawState;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      boolean reverse = this.reverse;
      boolean flipped = this.flipped;
      // A reversed determinate indicator inverts flipped; indeterminate ones keep it as given.
      if (reverse && !this.indeterminate) {
         if (!flipped) {
            flipped = true;
         } else {
            flipped = false;
         }
      }

      // When flipped, progress is measured from the other end: 0.4 becomes 0.6.
      float progress = flipped ? 1 - ((Number)this.progressProvider.getValue()).floatValue() : ((Number)this.progressProvider.getValue()).floatValue();
      float strokeWidth = scope.size() * this.startOffset;
      // Example: a sweep value of 0.25 and progress 0.4 give a trim of 0.75 * 0.4 = 0.3.
      float trim = (1 - ((Number)this.sweepProvider.getValue()).floatValue()) * progress;
      // Uses the larger of the upper and lower 32-bit halves of the stored packed size.
      float extent = Math.max((float)(int)(LayoutHelpers.sizeOf(this.sizeState) >> 32), (float)(int)(((PackedSize)this.sizeState.getValue()).value & 0xffffffffL));
      float edgeInset = scope.size() * this.sweepOffset;
      return scope.drawWith(new ArcDrawer(reverse, extent, edgeInset, this.inset, this.startColor, this.endColor, this.indeterminate, strokeWidth, trim, this.sweepProvider, this.drawState));
   }
}
