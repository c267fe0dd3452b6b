/*
 * Stand-in for a suspend lambda's base (kotlin.coroutines.jvm.internal.SuspendLambda): a task of
 * the given arity whose body is invokeSuspend, and create makes the copy that runs it.
 */
package coroutines;

import continuations.Continuation;

public abstract class SuspendTask extends Continuation {
   public final int arity;

   public SuspendTask(int arity, Continuation completion) {
      super(completion);
      this.arity = arity;
   }

   public Continuation create(Object receiver, Continuation completion) {
      throw new UnsupportedOperationException("create is not overridden");
   }

   public Object invokeSuspend(Object result) {
      return result;
   }
}
