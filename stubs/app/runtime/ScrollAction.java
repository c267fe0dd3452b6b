/* Stand-in for a graphics-layer block: it sets the layer's alpha from the state it holds. */
package runtime;

import functions.Function1;
import lambdas.LambdaBase;
import render.DrawContext;
import units.UnitResult;

public final class ScrollAction extends LambdaBase implements Function1 {
   public final int kind;
   public final MutableFloat alpha;

   public ScrollAction(int kind, MutableFloat alpha) {
      super(1);
      this.kind = kind;
      this.alpha = alpha;
   }

   @Override
   public Object invoke(Object layer) {
      ((DrawContext)layer).alpha = this.alpha.get();
      return UnitResult.INSTANCE;
   }
}
