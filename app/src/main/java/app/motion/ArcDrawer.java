/*
 * Draw callback that paints a two-layer indicator: a background track in endColor, and over it a
 * progress segment. The segment's color is blended from startColor toward ColorValue.WHITE by the
 * fraction in highlight. When arcMode is true, both layers are arcs on a square fitted to the
 * larger canvas side; otherwise they are vertical lines whose length is trackLength converted to
 * pixels. The progress segment begins segmentStart along the track and spans segmentSize's value as
 * a share of it.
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
   public final boolean arcMode;
   public final MutableFloatState highlight;
   public final Animatable segmentSize;
   public final long endColor;
   public final long startColor;
   public final float diameter;
   public final float edgeInset;
   public final float strokeWidth;
   public final boolean atEnd;
   public final float segmentStart;
   public final float trackLength;

   public ArcDrawer(boolean arcMode, float diameter, float edgeInset, float trackLength, long startColor, long endColor, boolean atEnd, float strokeWidth, float segmentStart, Animatable segmentSize, MutableFloatState highlight) {
      super(1);
      this.arcMode = arcMode;
      this.diameter = diameter;
      this.edgeInset = edgeInset;
      this.trackLength = trackLength;
      this.startColor = startColor;
      this.endColor = endColor;
      this.atEnd = atEnd;
      this.strokeWidth = strokeWidth;
      this.segmentStart = segmentStart;
      this.segmentSize = segmentSize;
      this.highlight = highlight;
   }

   @Override
   public final Object invoke(Object drawContext) {
      DrawContext context = (DrawContext)drawContext;
      if (this.arcMode) {
         // Example: diameter 200 and edgeInset 10 give arcRadius 90. A 90 px gap then gives
         // asin(0.5), which is 30 degrees, doubled to a 60-degree sweep. Math.asin yields NaN once
         // half the gap exceeds arcRadius.
         float arcRadius = this.diameter / 2.0F - this.edgeInset;
         // sweep angle in degrees covered by the gap length on the arc
         float sweep = (float)Math.asin(context.toPx(this.trackLength) / 2.0F / arcRadius) * 2.0F * 180.0F / (float)Math.PI;
         float progress = ((Number)this.segmentSize.getValue()).floatValue();
         float fraction = this.highlight.getFloatValue();
         DrawCanvas canvas = context.canvas;
         float extent = Math.max(SizeUtils.width(canvas.size()), SizeUtils.height(canvas.size()));
         // The square's side is the larger canvas side less both edge insets and the stroke. The
         // half stroke added below centers it.
         float arcExtent = extent - 2.0F * this.edgeInset - this.strokeWidth;
         long arcSize = PackMath.packSize(arcExtent, arcExtent);
         float left = SizeUtils.width(canvas.size()) - extent + this.edgeInset;
         float halfStroke = this.strokeWidth / 2.0F;
         long topLeft = FloatMath.packOffset(left + halfStroke, (SizeUtils.height(canvas.size()) - extent) / 2.0F + this.edgeInset + halfStroke);
         float baseAngle;
         if (this.atEnd) {
            baseAngle = 0.0F;
         } else {
            baseAngle = 180.0F;
         }

         // Centers the track on the base angle. With atEnd false and a 60-degree sweep, it
         // runs from 150 to 210 degrees.
         float trackStart = baseAngle - sweep / 2.0F;
         StrokeStyle style = new StrokeStyle(this.strokeWidth, 0.0F, 1, 0, 26);
         DrawCanvas.drawArc(context, this.endColor, trackStart, sweep, topLeft, arcSize, style);
         // The start shifts by (segmentStart - 0.5) sweeps from the base angle. So segmentStart 0
         // lines it up with the track start, and a progress of 1 fills the whole track.
         DrawCanvas.drawArc(context, ColorUtils.lerpColor(this.startColor, ColorValue.WHITE, fraction), (this.segmentStart + -0.5F) * sweep + baseAngle, sweep * progress, topLeft, arcSize, new StrokeStyle(this.strokeWidth, 0.0F, 1, 0, 26));
      } else {
         float length = context.toPx(this.trackLength);
         float progress = ((Number)this.segmentSize.getValue()).floatValue();
         float fraction = this.highlight.getFloatValue();
         DrawCanvas canvas = context.canvas;
         // The line sits at the right edge when atEnd and at the left edge otherwise. It is
         // inset by edgeInset and half the stroke, and centered vertically.
         long start = FloatMath.packOffset(this.atEnd ? SizeUtils.width(canvas.size()) - this.edgeInset - this.strokeWidth / 2 : this.strokeWidth / 2 + this.edgeInset, (SizeUtils.height(canvas.size()) - length) / 2.0F);
         long end = OffsetUtils.add(start, FloatMath.packOffset(0.0F, length));
         DrawCanvas.drawLine(context, this.endColor, start, end, this.strokeWidth);
         // Both ends are interpolated along the track line, from segmentStart to segmentStart plus
         // progress.
         DrawCanvas.drawLine(context, ColorUtils.lerpColor(this.startColor, ColorValue.WHITE, fraction), FloatMath.lerpOffset(start, end, this.segmentStart), FloatMath.lerpOffset(start, end, this.segmentStart + progress), this.strokeWidth);
      }

      return Unit.INSTANCE;
   }
}
