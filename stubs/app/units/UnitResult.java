/* Stand-in for Kotlin's Unit: the one value that a function with no result returns. */
package units;

public final class UnitResult {
   public static final UnitResult INSTANCE = new UnitResult();

   private UnitResult() {
   }

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
