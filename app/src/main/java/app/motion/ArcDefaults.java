/*
 * Holds the shared default stroke width of 24 and a cubic easing curve.
 */
package app.motion;

import animation.CubicEasing;

public abstract class ArcDefaults {
   public static final float DefaultStrokeWidth = 24.0F;
   public static final CubicEasing DefaultEasing = new CubicEasing(0.4F, 0.0F, 0.2F);
}
