/*
 * Two-number callback that stores the first number as a float in the shared target and does
 * nothing with the second beyond unboxing it.
 */
package app.motion;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FloatSetter extends Lambda implements Function2 {
   public final int kind;
   public final MutableFloatState target;

   public FloatSetter(MutableFloatState target, int kind) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value, Object velocity) {
      // Every kind does the same thing. The second argument is still cast to Number, so a
      // non-number there throws ClassCastException in every branch.
      switch(this.kind) {
      case 0:
         float first = ((Number)value).floatValue();
         ((Number)velocity).floatValue();
         this.target.setFloatValue(first);
         return Unit.INSTANCE;
      case 1:
         float second = ((Number)value).floatValue();
         ((Number)velocity).floatValue();
         this.target.setFloatValue(second);
         return Unit.INSTANCE;
      default:
         float other = ((Number)value).floatValue();
         ((Number)velocity).floatValue();
         this.target.setFloatValue(other);
         return Unit.INSTANCE;
      }
   }
}
