/* Stand-in for a remembered ripple whose colour is read from a state: bounded, radius in dp (NaN unspecified), colour state. */
package ripple;

import indication.IndicationFactory;
import runtime.MutableValue;

public final class TrackColors implements IndicationFactory {
   public final boolean bounded;
   public final float radius;
   public final MutableValue color;

   public TrackColors(boolean bounded, float radius, MutableValue color) {
      this.bounded = bounded;
      this.radius = radius;
      this.color = color;
   }
}
