/* Stand-in for a set of four ripple alpha values (pressed, focused, dragged, hovered). */
package ripple;

public final class Spacing4 {
   public final float pressed;
   public final float focused;
   public final float dragged;
   public final float hovered;

   public Spacing4(float pressed, float focused, float dragged, float hovered) {
      this.pressed = pressed;
      this.focused = focused;
      this.dragged = dragged;
      this.hovered = hovered;
   }
}
