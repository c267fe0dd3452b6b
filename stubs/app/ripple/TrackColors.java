/* Stand-in for a remembered ripple whose colour is read from a state: bounded, radius in dp (NaN unspecified), colour state. */
package ripple;

import androidx.compose.runtime.MutableState;
import indication.IndicationFactory;

public final class TrackColors implements IndicationFactory {
   public final boolean bounded;
   public final float radius;
   public final MutableState color;

   public TrackColors(boolean bounded, float radius, MutableState color) {
      this.bounded = bounded;
      this.radius = radius;
      this.color = color;
   }
}
