/* Stand-in for the foundation-layout holder of the shared fill elements; c fills the whole size. */
package androidx.compose.foundation.layout;

public final class b_2 {
   public static final FillElement c = new FillElement();

   private b_2() {
   }
}
