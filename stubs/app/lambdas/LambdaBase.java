/* Stand-in for Kotlin's lambda base class (kotlin.jvm.internal.Lambda): a function of fixed arity. */
package lambdas;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
   public LambdaBase(int arity) {
      super(arity);
   }
}
