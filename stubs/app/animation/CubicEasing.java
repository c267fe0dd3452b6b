/* Stand-in for a cubic Bezier easing through (a, b) and (c, 1), like Compose's CubicBezierEasing. */
package animation;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

public final class CubicEasing implements Easing {
   private final CubicBezierEasing curve;

   public CubicEasing(float a, float b, float c) {
      this.curve = new CubicBezierEasing(a, b, c, 1.0F);
   }

   @Override
   public float transform(float fraction) {
      return this.curve.transform(fraction);
   }
}
