/* Stand-in for a graphics-layer block: it sets the layer's alpha from the state it holds. */
package runtime;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import render.DrawContext;

public final class AlphaLayerBlock extends Lambda implements Function1 {
   public final int kind;
   public final MutableFloatState alpha;

   public AlphaLayerBlock(int kind, MutableFloatState alpha) {
      super(1);
      this.kind = kind;
      this.alpha = alpha;
   }

   @Override
   public Object invoke(Object layer) {
      ((DrawContext)layer).alpha = this.alpha.getFloatValue();
      return Unit.INSTANCE;
   }
}
