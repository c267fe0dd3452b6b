/*
 * Starts the looping progress animation. When run inside a task scope, this suspend task builds
 * two shared boolean flags and launches a PanelSequence. That sequence receives every animated
 * value, state holder and channel held here. invoke makes a fresh copy through create, which
 * stores the scope as receiver, and then runs invokeSuspend on that copy with a unit result.
 * invokeSuspend does not wait for the launched sequence; it returns as soon as the launch call
 * returns.
 */
package app.motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.Channel;
import shared.LayoutHelpers;

public final class ProgressLoopJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set only by create. invokeSuspend casts it to CoroutineScope, so it must hold a scope before
    * that call.
    */
   public Object receiver;
   public final MutableFloatState alpha;
   public final Animatable position;
   public final PanelSource panel;
   public final MutableState moveSpec;
   public final Animatable sizeAnimation;
   public final MutableState fadeInSpec;
   public final MutableState fadeOutSpec;
   public final MutableState sizeState;
   public final Channel visibility;
   public final boolean clockwise;
   public final Channel touch;

   public ProgressLoopJob(PanelSource panel, MutableState sizeState, Animatable sizeAnimation, Animatable position, boolean clockwise, Channel visibility, MutableFloatState alpha, MutableState moveSpec, Channel touch, MutableState fadeOutSpec, MutableState fadeInSpec, Continuation continuation) {
      // The 2 matches the two arguments invoke takes: the scope and the continuation.
      super(2, continuation);
      this.panel = panel;
      this.sizeState = sizeState;
      this.sizeAnimation = sizeAnimation;
      this.position = position;
      this.clockwise = clockwise;
      this.visibility = visibility;
      this.alpha = alpha;
      this.moveSpec = moveSpec;
      this.touch = touch;
      this.fadeOutSpec = fadeOutSpec;
      this.fadeInSpec = fadeInSpec;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Runs on a new copy rather than on this instance, so each call gets its own receiver and
      // the original stays reusable.
      ProgressLoopJob job = (ProgressLoopJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      job.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object receiver, Continuation continuation) {
      ProgressLoopJob job = new ProgressLoopJob(this.panel, this.sizeState, this.sizeAnimation, this.position, this.clockwise, this.visibility, this.alpha, this.moveSpec, this.touch, this.fadeOutSpec, this.fadeInSpec, continuation);
      job.receiver = receiver;
      return job;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown here before any work starts.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.receiver;
      Ref.BooleanRef firstRun = new Ref.BooleanRef();
      firstRun.element = true;
      Ref.BooleanRef notModeTwo = new Ref.BooleanRef();
      LayoutHelpers.sizeOf(this.sizeState);
      // True for every panel mode except 2. This flag and firstRun are passed by reference, so
      // the launched sequence can read and change them.
      notModeTwo.element = !(this.panel.mode() == 2);
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanelSequence(this.panel, this.sizeState, firstRun, notModeTwo, this.sizeAnimation, this.position, this.clockwise, this.visibility, this.alpha, this.moveSpec, this.touch, this.fadeOutSpec, this.fadeInSpec, null));
      return Unit.INSTANCE;
   }
}
