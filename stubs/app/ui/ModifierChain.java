/*
 * Stand-in for a modifier chain (androidx.compose.ui.Modifier): immutable elements in order, each
 * a kind and its block. The host reads them root first when it draws a box.
 */
package ui;

import java.util.ArrayList;
import java.util.List;

public class ModifierChain {
   public static final int FILL = 0;
   /** Block of (PackedSize) -> Unit, told the size that the box is given. */
   public static final int SIZE_CHANGED = 1;
   /** Block of (DensityScope) -> PackedSize, the size the box takes. */
   public static final int SIZE = 2;
   /** Block of (DensityScope) -> PackedOffset, where the box is placed. */
   public static final int OFFSET = 3;
   /** Block of (DrawContext) -> Unit, run on the layer before drawing. */
   public static final int LAYER = 4;
   /** Block of (cache.DrawScope) -> draw block of (DrawContext) -> Unit. */
   public static final int DRAW = 5;
   public static final ModifierChain EMPTY = new ModifierChain(null, -1, null);
   public final ModifierChain previous;
   public final int kind;
   public final Object block;

   protected ModifierChain(ModifierChain previous, int kind, Object block) {
      this.previous = previous;
      this.kind = kind;
      this.block = block;
   }

   public ModifierChain then(int kind, Object block) {
      return new ModifierChain(this, kind, block);
   }

   public ModifierChain then(ModifierChain other) {
      ModifierChain chain = this;
      for (ModifierChain element : other.elements()) {
         chain = chain.then(element.kind, element.block);
      }
      return chain;
   }

   public List<ModifierChain> elements() {
      List<ModifierChain> elements = this.previous == null ? new ArrayList<>() : this.previous.elements();
      if (this.kind >= 0) {
         elements.add(this);
      }
      return elements;
   }
}
