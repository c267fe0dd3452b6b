/*
 * Stand-in for the box layout (androidx.compose.foundation.layout.Box): box composes content
 * inside a parent modifier, render keeps a box for the pass, and draw is the host's side: it
 * lays each kept box out in the host's size and runs its layer and draw blocks on a new canvas.
 */
package layout;

import cache.DrawScope;
import dimension.DensityScope;
import dimension.PackedOffset;
import dimension.PackedSize;
import drawing.DrawCanvas;
import geometry.PackMath;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import render.DrawContext;
import runtime.ComposerImpl;
import ui.ModifierChain;

public final class BoxHelper {
   private static final ArrayDeque<ModifierChain> parents = new ArrayDeque<>();

   private BoxHelper() {
   }

   public static void box(ModifierChain modifier, Function3 content, ComposerImpl composer, int flags) {
      // Each nested box and rendered element gets the enclosing boxes' modifiers in front of its
      // own; in Compose a Box child keeps only its own modifier.
      parents.push(parent().then(modifier));
      composer.startGroup(0);
      try {
         content.invoke(BoxScope.INSTANCE, composer, flags);
      } finally {
         composer.endGroup(false);
         parents.pop();
      }
   }

   public static void render(ModifierChain modifier, ComposerImpl composer, int flags) {
      composer.boxes.add(parent().then(modifier));
   }

   private static ModifierChain parent() {
      return parents.isEmpty() ? ModifierChain.EMPTY : parents.peek();
   }

   public static List<DrawCanvas> draw(ComposerImpl composer, long hostSize, float density) {
      List<DrawCanvas> canvases = new ArrayList<>();
      DensityScope scope = new DensityScope(density);
      for (ModifierChain box : composer.boxes) {
         // Nothing is measured: each box takes the host size and zero offset unless a size or
         // offset element sets them.
         long size = hostSize;
         long offset = 0;
         DrawContext context = null;
         for (ModifierChain element : box.elements()) {
            Function1 block = (Function1)element.block;
            if (element.kind == ModifierChain.SIZE_CHANGED) {
               block.invoke(new PackedSize(size));
            } else if (element.kind == ModifierChain.SIZE) {
               size = ((PackedSize)block.invoke(scope)).value;
            } else if (element.kind == ModifierChain.OFFSET) {
               offset = ((PackedOffset)block.invoke(scope)).value;
            } else if (element.kind >= ModifierChain.LAYER) {
               if (context == null) {
                  context = new DrawContext(new DrawCanvas(PackMath.packSize((int)(size >> 32), (int)size), offset), density);
               }
               if (element.kind == ModifierChain.LAYER) {
                  block.invoke(context);
               } else {
                  ((Function1)block.invoke(new DrawScope(density))).invoke(context);
               }
            }
         }
         if (context != null) {
            canvases.add(context.canvas);
         }
      }
      return canvases;
   }
}
