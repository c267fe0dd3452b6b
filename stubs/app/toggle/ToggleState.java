/* Stand-in for a toggle's state: whether it is checked, and its colours when on and off. */
package toggle;

import theme.ColorSet;

public final class ToggleState {
   public final boolean checked;
   public final ColorSet on;
   public final ColorSet off;

   public ToggleState(boolean checked, ColorSet on, ColorSet off) {
      this.checked = checked;
      this.on = on;
      this.off = off;
   }
}
