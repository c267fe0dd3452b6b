/*
 * Draw callback that paints a two-layer indicator: a background track in endColor, and over it a
 * progress segment. The segment's color is blended from startColor toward ColorValue.BASE by the
 * fraction in progressState. When enabled is true, both layers are arcs on a square fitted to the
 * larger canvas side; otherwise they are vertical lines whose length is startAngle converted to
 * pixels. The progress segment begins trimEnd along the track and spans the provider's value as a
 * share of it.
 */
package app.motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import colors.ColorUtils;
import colors.ColorValue;
import drawing.DrawCanvas;
import drawing.StrokeStyle;
import geometry.PackMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import mathutil.FloatMath;
import render.DrawContext;
import sizes.OffsetUtils;
import sizes.SizeUtils;

public final class ArcDrawer extends Lambda implements Function1 {
   public final boolean enabled;
   public final MutableFloatState progressState;
   public final Animatable progressProvider;
   public final long endColor;
   public final long startColor;
   public final float radius;
   public final float strokeWidth;
   public final float arcPadding;
   public final boolean clockwise;
   public final float trimEnd;
   public final float startAngle;

   public ArcDrawer(boolean enabled, float radius, float strokeWidth, float startAngle, long startColor, long endColor, boolean clockwise, float arcPadding, float trimEnd, Animatable progressProvider, MutableFloatState progressState) {
      super(1);
      this.enabled = enabled;
      this.radius = radius;
      this.strokeWidth = strokeWidth;
      this.startAngle = startAngle;
      this.startColor = startColor;
      this.endColor = endColor;
      this.clockwise = clockwise;
      this.arcPadding = arcPadding;
      this.trimEnd = trimEnd;
      this.progressProvider = progressProvider;
      this.progressState = progressState;
   }

   @Override
   public final Object invoke(Object drawContext) {
      DrawContext context = (DrawContext)drawContext;
      if (this.enabled) {
         // Example: radius 200 and strokeWidth 10 give arcRadius 90. A 90 px gap then gives
         // asin(0.5), which is 30 degrees, doubled to a 60-degree sweep. Math.asin yields NaN once
         // half the gap exceeds arcRadius.
         float arcRadius = this.radius / 2.0F - this.strokeWidth;
         float two = 2;
         // sweep angle in degrees covered by the gap length on the arc
         float sweep = (float)Math.asin(context.toPx(this.startAngle) / two / arcRadius) * two * 180.0F / 3.1415927F;
         float progress = ((Number)this.progressProvider.getValue()).floatValue();
         float fraction = this.progressState.getFloatValue();
         DrawCanvas canvas = context.canvas;
         float extent = Math.max(SizeUtils.width(canvas.size()), SizeUtils.height(canvas.size()));
         float padding = this.arcPadding;
         // The square's side is the larger canvas side less both strokes and the padding. The half
         // padding added below centers it.
         float arcExtent = extent - two * this.strokeWidth - padding;
         long arcSize = PackMath.packSize(arcExtent, arcExtent);
         float left = SizeUtils.width(canvas.size()) - extent + this.strokeWidth;
         float halfPadding = padding / 2.0F;
         long topLeft = FloatMath.packOffset(left + halfPadding, (SizeUtils.height(canvas.size()) - extent) / 2.0F + this.strokeWidth + halfPadding);
         float baseAngle;
         if (this.clockwise) {
            baseAngle = 0.0F;
         } else {
            baseAngle = 180.0F;
         }

         // Centers the track on the base angle. With clockwise false and a 60-degree sweep, it
         // runs from 150 to 210 degrees.
         float trackStart = baseAngle - sweep / two;
         // The padding value doubles as the stroke width for both arcs.
         StrokeStyle style = new StrokeStyle(padding, 0.0F, 1, 0, 26);
         DrawCanvas.drawArc(context, this.endColor, trackStart, sweep, topLeft, arcSize, style);
         // The start shifts by (trimEnd - 0.5) sweeps from the base angle. So trimEnd 0 lines it
         // up with the track start, and a progress of 1 fills the whole track.
         DrawCanvas.drawArc(context, ColorUtils.lerpColor(this.startColor, ColorValue.BASE, fraction), (this.trimEnd + -0.5F) * sweep + baseAngle, sweep * progress, topLeft, arcSize, new StrokeStyle(padding, 0.0F, 1, 0, 26));
      } else {
         float length = context.toPx(this.startAngle);
         float progress = ((Number)this.progressProvider.getValue()).floatValue();
         float fraction = this.progressState.getFloatValue();
         float padding = this.arcPadding;
         DrawCanvas canvas = context.canvas;
         // The line sits at the right edge when clockwise and at the left edge otherwise. It is
         // inset by strokeWidth and half the padding, and centered vertically.
         long start = FloatMath.packOffset(this.clockwise ? SizeUtils.width(canvas.size()) - this.strokeWidth - padding / 2 : padding / 2 + this.strokeWidth, (SizeUtils.height(canvas.size()) - length) / 2.0F);
         long end = OffsetUtils.add(start, FloatMath.packOffset(0.0F, length));
         DrawCanvas.drawLine(context, this.endColor, start, end, padding);
         // Both ends are interpolated along the track line, from trimEnd to trimEnd plus progress.
         DrawCanvas.drawLine(context, ColorUtils.lerpColor(this.startColor, ColorValue.BASE, fraction), FloatMath.lerpOffset(start, end, this.trimEnd), FloatMath.lerpOffset(start, end, this.trimEnd + progress), padding);
      }

      return Unit.INSTANCE;
   }
}
