/*
 * Builds a RingDrawer on each draw pass from four animations. The first sets a per-cycle start
 * offset, the second and third set the sweep, and the fourth adds an extra rotation. The stroke
 * width is scaled by the scope size.
 */
package app.motion;

import animation.AnimatedValue;
import cache.DrawScope;
import drawing.StrokeStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingDrawerFactory extends Lambda implements Function1 {
   public final AnimatedValue firstAnimation;
   public final AnimatedValue secondAnimation;
   public final long endColor;
   public final AnimatedValue fourthAnimation;
   public final float strokeWidth;
   public final AnimatedValue thirdAnimation;
   public final long startColor;
   public final float rotation;

   public RingDrawerFactory(float strokeWidth, float rotation, AnimatedValue firstAnimation, AnimatedValue secondAnimation, AnimatedValue thirdAnimation, AnimatedValue fourthAnimation, long startColor, long endColor) {
      super(1);
      this.strokeWidth = strokeWidth;
      this.rotation = rotation;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
      this.thirdAnimation = thirdAnimation;
      this.fourthAnimation = fourthAnimation;
      this.startColor = startColor;
      this.endColor = endColor;
   }

   @Override
   public final Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      float scale = scope.size();
      float width = this.strokeWidth * scale;
      StrokeStyle style = new StrokeStyle(width, 0.0F, 1, 0, 26);
      // each cycle advances the start by 216 degrees
      float cycleOffset = ((Number)this.firstAnimation.state.getValue()).intValue() * 216.0F % 360.0F;
      // The sweep is the distance between the two animated ends, whichever of them is larger.
      float sweep = Math.abs(((Number)this.secondAnimation.state.getValue()).floatValue() - ((Number)this.thirdAnimation.state.getValue()).floatValue());
      float base = this.rotation + cycleOffset;
      // Java's float % keeps the sign of the dividend, so a negative sum yields a negative start.
      float start = (((Number)this.fourthAnimation.state.getValue()).floatValue() + base) % 360.0F;
      // thirdAnimation also serves as RingDrawer's rotation, so its value is added to the start
      // again at draw time.
      return scope.drawWith(new RingDrawer(this.startColor, style, start, sweep, this.endColor, this.thirdAnimation));
   }
}
