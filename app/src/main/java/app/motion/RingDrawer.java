/*
 * Draw callback that paints a full 360-degree ring in startColor, then an arc in endColor over it,
 * both with the same stroke.
 */
package app.motion;

import animation.AnimatedValue;
import drawing.StrokeStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import render.DrawContext;
import shared.RingHelpers;

public final class RingDrawer extends Lambda implements Function1 {
   public final float sweep;
   public final long startColor;
   public final float startAngle;
   public final long endColor;
   public final StrokeStyle style;
   public final AnimatedValue rotation;

   public RingDrawer(long startColor, StrokeStyle style, float startAngle, float sweep, long endColor, AnimatedValue rotation) {
      super(1);
      this.startColor = startColor;
      this.style = style;
      this.startAngle = startAngle;
      this.sweep = sweep;
      this.endColor = endColor;
      this.rotation = rotation;
   }

   @Override
   public final Object invoke(Object drawContext) {
      DrawContext context = (DrawContext)drawContext;
      RingHelpers.drawRing(context, 0.0F, 360.0F, this.startColor, this.style);
      // The rotation's current value is read on every draw and added to startAngle, so the arc
      // moves without rebuilding this drawer.
      float rotationValue = ((Number)this.rotation.state.getValue()).floatValue();
      // Sweeps below 0.1 degrees, including zero and negatives, are raised to 0.1.
      RingHelpers.drawRing(context, this.startAngle + rotationValue, Math.max(this.sweep, 0.1F), this.endColor, this.style);
      return Unit.INSTANCE;
   }
}
