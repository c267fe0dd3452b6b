/* Stand-in for the fill-max-size modifier element (package-private in the served foundation-layout). */
package androidx.compose.foundation.layout;

import ui.ModifierChain;

public final class FillElement extends ModifierChain {
   FillElement() {
      super(ModifierChain.EMPTY, ModifierChain.FILL, null);
   }
}
