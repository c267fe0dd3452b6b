/* Stand-in for a draw scope (androidx.compose.ui.graphics.drawscope.DrawScope): a density, the canvas drawn on and the layer's alpha. */
package render;

import dimension.DensityScope;
import drawing.DrawCanvas;

public final class DrawContext extends DensityScope {
   public final DrawCanvas canvas;
   public float alpha = 1.0F;

   public DrawContext(DrawCanvas canvas, float density) {
      super(density);
      this.canvas = canvas;
   }
}
