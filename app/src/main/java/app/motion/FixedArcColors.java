/*
 * Arc colours fixed at creation: bounded, the radius in dp (NaN when unspecified) and the packed
 * colour.
 */
package app.motion;

import indication.IndicationFactory;

public final class FixedArcColors implements IndicationFactory {
   public final boolean bounded;
   public final float radius;
   public final long color;

   public FixedArcColors(boolean bounded, float radius, long color) {
      this.bounded = bounded;
      this.radius = radius;
      this.color = color;
   }
}
