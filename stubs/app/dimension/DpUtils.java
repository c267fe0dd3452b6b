/* Stand-in for dp equality (androidx.compose.ui.unit.Dp.equals): NaN, the unspecified dp, equals itself. */
package dimension;

public final class DpUtils {
   private DpUtils() {
   }

   public static boolean dpEquals(float first, float second) {
      return Float.compare(first, second) == 0;
   }
}
