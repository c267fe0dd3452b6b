/*
 * Stand-in for a cache draw scope (androidx.compose.ui.draw.CacheDrawScope): size gives the
 * density that scales dp values, and drawWith hands back the draw block that the host then runs.
 */
package cache;

import kotlin.jvm.functions.Function1;

public final class DrawScope {
   private final float density;

   public DrawScope(float density) {
      this.density = density;
   }

   public float getDensity() {
      return this.density;
   }

   public Object drawWith(Function1 block) {
      return block;
   }
}
