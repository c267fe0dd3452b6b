/* Stand-in for the runtime's composable-lambda helper (rememberComposableLambda): the lambda, keyed, becomes the content. */
package composition;

import kotlin.jvm.functions.Function2;
import runtime.UiComposer;

public final class LambdaHelper {
   private LambdaHelper() {
   }

   public static Function2 composable(int key, Function2 lambda, UiComposer composer) {
      return lambda;
   }
}
