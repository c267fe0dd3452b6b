/* Stand-in for the cached drawing modifier (Modifier.drawWithCache(block)). */
package androidx.compose.ui.draw;

import kotlin.jvm.functions.Function1;
import ui.ModifierChain;

public final class a_2 {
   private a_2() {
   }

   public static ModifierChain a(ModifierChain modifier, Function1 block) {
      return modifier.then(ModifierChain.DRAW, block);
   }
}
