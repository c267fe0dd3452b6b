/* Stand-in for a shared mutable boolean captured by reference (like kotlin.jvm.internal.Ref.BooleanRef). */
package lambdas;

public final class BooleanRef {
   public boolean value;
}
