/* Stand-in for the lambda that composes wrapped content with the scope it captured, passing on the composer and flags. */
package callbacks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ColorCallback extends Lambda implements Function2 {
   public final Function3 content;
   public final int kind;
   public final Object scope;

   public ColorCallback(Function3 content, int kind, Object scope) {
      super(2);
      this.content = content;
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      return this.content.invoke(this.scope, composer, changedFlags);
   }
}
