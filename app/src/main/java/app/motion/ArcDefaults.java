/*
 * Holds the shared default stroke width of 24 and a cubic easing curve.
 */
package app.motion;

import androidx.compose.animation.core.CubicBezierEasing;

public abstract class ArcDefaults {
   public static final float DefaultStrokeWidth = 24.0F;
   public static final CubicBezierEasing DefaultEasing = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
}
