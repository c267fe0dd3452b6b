/*
 * One panel transition: the position (first) and size (second) the indicator moves to, and its
 * type (third). Equal entries compare equal, so an unchanged entry is not emitted twice.
 */
package app.motion;

import java.util.Objects;

public final class TransitionEntry {
   public final float first;
   public final float second;
   public final int third;

   public TransitionEntry(float first, float second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof TransitionEntry && ((TransitionEntry)other).first == this.first && ((TransitionEntry)other).second == this.second && ((TransitionEntry)other).third == this.third;
   }

   @Override
   public int hashCode() {
      return Objects.hash(this.first, this.second, this.third);
   }
}
