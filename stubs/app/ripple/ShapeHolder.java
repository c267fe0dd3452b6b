/* Stand-in for the ripple defaults holder: DEFAULT is its spring animation spec. */
package ripple;

import androidx.compose.animation.core.AnimationSpecKt;
import animation.MotionSpec;
import animation.MotionValue;

public final class ShapeHolder {
   public static final MotionSpec DEFAULT = new MotionValue(AnimationSpecKt.spring(1.0F, 1500.0F, null));

   private ShapeHolder() {
   }
}
