/* Stand-in for a stroke (androidx.compose.ui.graphics.drawscope.Stroke): width, miter, cap (1 round) and join; the last argument marks the defaults. */
package drawing;

public final class StrokeStyle {
   public final float width;
   public final float miter;
   public final int cap;
   public final int join;

   public StrokeStyle(float width, float miter, int cap, int join, int defaults) {
      this.width = width;
      this.miter = miter;
      this.cap = cap;
      this.join = join;
   }
}
