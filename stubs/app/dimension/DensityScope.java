/* Stand-in for a density scope (androidx.compose.ui.unit.Density): converts dp to pixels. */
package dimension;

public class DensityScope {
   public final float density;

   public DensityScope(float density) {
      this.density = density;
   }

   public float toPx(float dp) {
      return dp * this.density;
   }
}
