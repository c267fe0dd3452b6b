/*
 * Builds a RingDrawer on each draw pass from four animations. The cycle sets a per-cycle start
 * offset, the head and tail set the sweep, and the turn adds an extra rotation. The stroke width
 * is scaled by the density.
 */
package app.motion;

import animation.AnimatedValue;
import cache.DrawScope;
import drawing.StrokeStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingDrawerFactory extends Lambda implements Function1 {
   public final AnimatedValue cycleAnimation;
   public final AnimatedValue headAnimation;
   public final long endColor;
   public final AnimatedValue turnAnimation;
   public final float strokeWidth;
   public final AnimatedValue tailAnimation;
   public final long startColor;
   public final float rotation;

   public RingDrawerFactory(float strokeWidth, float rotation, AnimatedValue cycleAnimation, AnimatedValue headAnimation, AnimatedValue tailAnimation, AnimatedValue turnAnimation, long startColor, long endColor) {
      super(1);
      this.strokeWidth = strokeWidth;
      this.rotation = rotation;
      this.cycleAnimation = cycleAnimation;
      this.headAnimation = headAnimation;
      this.tailAnimation = tailAnimation;
      this.turnAnimation = turnAnimation;
      this.startColor = startColor;
      this.endColor = endColor;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      float scale = scope.getDensity();
      float width = this.strokeWidth * scale;
      StrokeStyle style = new StrokeStyle(width, 0.0F, 1, 0, 26);
      // each cycle advances the start by 216 degrees
      float cycleOffset = ((Number)this.cycleAnimation.state.getValue()).intValue() * 216.0F % 360.0F;
      // The sweep is the distance between the two animated ends, whichever of them is larger.
      float sweep = Math.abs(((Number)this.headAnimation.state.getValue()).floatValue() - ((Number)this.tailAnimation.state.getValue()).floatValue());
      float base = this.rotation + cycleOffset;
      // Java's float % keeps the sign of the dividend, so a negative sum yields a negative start.
      float start = (((Number)this.turnAnimation.state.getValue()).floatValue() + base) % 360.0F;
      // tailAnimation also serves as RingDrawer's rotation, so its value is added to the start
      // again at draw time.
      return scope.drawWith(new RingDrawer(this.startColor, style, start, sweep, this.endColor, this.tailAnimation));
   }
}
