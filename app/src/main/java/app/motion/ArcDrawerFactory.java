/*
 * Builds the ArcDrawer for each draw pass from the current animated values. It resolves the flip
 * flag, derives progress, trim and widths from the density and the stored layout size, and
 * hands them to ArcDrawer by position: extent fills diameter, the trim segmentStart,
 * sweepProvider segmentSize, and the widths in pixels edgeInset and strokeWidth.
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
   public final MutableFloatState highlight;
   public final float strokeWidth;
   public final long startColor;
   public final float edgeInset;
   public final Animatable sweepProvider;
   public final Animatable progressProvider;
   public final boolean atEnd;
   public final boolean arcMode;
   public final long endColor;
   public final boolean flipped;
   public final float trackLength;

   public ArcDrawerFactory(boolean arcMode, boolean atEnd, boolean flipped, Animatable progressProvider, float strokeWidth, Animatable sweepProvider, float edgeInset, MutableState sizeState, float trackLength, long startColor, long endColor, MutableFloatState highlight) {
      super(1);
      this.arcMode = arcMode;
      this.atEnd = atEnd;
      this.flipped = flipped;
      this.progressProvider = progressProvider;
      this.strokeWidth = strokeWidth;
      this.sweepProvider = sweepProvider;
      this.edgeInset = edgeInset;
      this.sizeState = sizeState;
      this.trackLength = trackLength;
      this.startColor = startColor;
      this.endColor = endColor;
      this.highlight = highlight;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      boolean flipped = this.flipped;
      // Arcs at the start (left) edge invert flipped; at the end edge they keep it as given.
      if (this.arcMode && !this.atEnd) {
         if (!flipped) {
            flipped = true;
         } else {
            flipped = false;
         }
      }

      // When flipped, progress is measured from the other end: 0.4 becomes 0.6.
      float progress = flipped ? 1 - ((Number)this.progressProvider.getValue()).floatValue() : ((Number)this.progressProvider.getValue()).floatValue();
      float strokeWidthPx = scope.getDensity() * this.strokeWidth;
      // Example: a sweep value of 0.25 and progress 0.4 give a trim of 0.75 * 0.4 = 0.3.
      float trim = (1 - ((Number)this.sweepProvider.getValue()).floatValue()) * progress;
      // Uses the larger of the upper and lower 32-bit halves of the stored packed size.
      float extent = Math.max((float)(int)(LayoutHelpers.sizeOf(this.sizeState) >> 32), (float)(int)(((PackedSize)this.sizeState.getValue()).value & 0xffffffffL));
      float edgeInsetPx = scope.getDensity() * this.edgeInset;
      return scope.drawWith(new ArcDrawer(this.arcMode, extent, edgeInsetPx, this.trackLength, this.startColor, this.endColor, this.atEnd, strokeWidthPx, trim, this.sweepProvider, this.highlight));
   }
}
