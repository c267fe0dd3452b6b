/*
 * One-argument callback that writes a value derived from its argument into the target state
 * holder, with kind choosing how the argument is read.
 */
package app.motion;

import android.content.res.Configuration;

import androidx.compose.runtime.MutableState;
import dimension.PackedSize;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import theme.ColorSet;
import toggle.ToggleState;

public final class StateSetter extends Lambda implements Function1 {
   public final int kind;
   public final MutableState target;

   public StateSetter(MutableState target, int kind) {
      super(1);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         long packed = ((PackedSize)value).value;
         // Rewraps the raw packed long in a new PackedSize before storing it.
         PackedSize size = new PackedSize(packed);
         this.target.setValue(size);
         return Unit.INSTANCE;
      case 1:
         Configuration configuration = (Configuration)value;
         // Stores a copy, so later changes to the passed Configuration do not reach the stored
         // state.
         Configuration copy = new Configuration(configuration);
         this.target.setValue(copy);
         return Unit.INSTANCE;
      case 2:
         ToggleState toggle = (ToggleState)value;
         // Checked toggles store their on colors and unchecked ones their off colors.
         ColorSet colorSet = toggle.checked ? toggle.on : toggle.off;
         this.target.setValue(colorSet);
         return Unit.INSTANCE;
      default:
         List list = (List)value;
         MutableState state = this.target;
         // Only this branch tolerates a null target; the others call it directly.
         if (state != null) {
            state.setValue(list);
         }

         return Unit.INSTANCE;
      }
   }
}
