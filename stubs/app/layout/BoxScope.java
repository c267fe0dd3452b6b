/* Stand-in for the scope that a box's content receives (androidx.compose.foundation.layout.BoxScope). */
package layout;

public final class BoxScope {
   public static final BoxScope INSTANCE = new BoxScope();

   private BoxScope() {
   }
}
