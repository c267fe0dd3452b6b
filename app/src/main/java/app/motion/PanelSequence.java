/*
 * The suspend task that ProgressLoopJob launches: it runs panelSequence in the scope it is given,
 * its values passed on in the order panelSequence takes them. The shared flags start as the job
 * set them and belong to the sequence from then on.
 */
package app.motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

public final class PanelSequence extends SuspendLambda implements Function2<Object, Object, Object> {
   /** Set by create: the scope the sequence runs in. */
   public Object receiver;
   /** 0 until the sequence has started, 1 after. */
   public int label;
   public final PanelSource panel;
   public final MutableState sizeState;
   public final Ref.BooleanRef firstRun;
   public final Ref.BooleanRef notModeTwo;
   public final Animatable sizeAnimation;
   public final Animatable position;
   public final boolean clockwise;
   public final Channel visibility;
   public final MutableFloatState alpha;
   public final MutableState moveSpec;
   public final Channel touch;
   public final MutableState fadeOutSpec;
   public final MutableState fadeInSpec;

   public PanelSequence(PanelSource panel, MutableState sizeState, Ref.BooleanRef firstRun, Ref.BooleanRef notModeTwo, Animatable sizeAnimation, Animatable position, boolean clockwise, Channel visibility, MutableFloatState alpha, MutableState moveSpec, Channel touch, MutableState fadeOutSpec, MutableState fadeInSpec, Continuation continuation) {
      super(2, continuation);
      this.panel = panel;
      this.sizeState = sizeState;
      this.firstRun = firstRun;
      this.notModeTwo = notModeTwo;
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
   public Object invoke(Object scope, Object continuation) {
      return ((PanelSequence)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Continuation create(Object receiver, Continuation continuation) {
      PanelSequence sequence = new PanelSequence(this.panel, this.sizeState, this.firstRun, this.notModeTwo, this.sizeAnimation, this.position, this.clockwise, this.visibility, this.alpha, this.moveSpec, this.touch, this.fadeOutSpec, this.fadeInSpec, continuation);
      sequence.receiver = receiver;
      return sequence;
   }

   /** Starts the sequence; when it has suspended, its end resumes this task, which then completes. */
   @Override
   @SuppressWarnings("unchecked")
   public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      if (this.label != 0) {
         return Unit.INSTANCE;
      }
      this.label = 1;
      return PanelSequenceKt.panelSequence((CoroutineScope)this.receiver, this.firstRun, this.panel, this.sizeState, this.notModeTwo, this.sizeAnimation, this.position, this.clockwise, this.visibility, this.alpha, this.moveSpec, this.touch, this.fadeOutSpec, this.fadeInSpec, this);
   }
}
