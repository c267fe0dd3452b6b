/*
 * The suspend task that ProgressLoopJob launches: it runs panelSequence in the scope it is given,
 * its values passed on in the order panelSequence takes them. The shared flags start as the job
 * set them and belong to the sequence from then on.
 */
package app.motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import shared.ResultUtils;

public final class PanelSequence extends SuspendLambda implements Function2<Object, Object, Object> {
   /** Set by create: the scope the sequence runs in. */
   public Object receiver;
   /** 0 until the sequence has started, 1 after. */
   public int label;
   public final DensityMode density;
   public final MutableState state;
   public final Ref.BooleanRef firstRun;
   public final Ref.BooleanRef notModeTwo;
   public final Animatable colors;
   public final Animatable brushes;
   public final boolean clockwise;
   public final Channel trackSize;
   public final MutableFloatState anchor;
   public final MutableState progressState;
   public final Channel strokeState;
   public final MutableState rotation;
   public final MutableState offsetState;

   public PanelSequence(DensityMode density, MutableState state, Ref.BooleanRef firstRun, Ref.BooleanRef notModeTwo, Animatable colors, Animatable brushes, boolean clockwise, Channel trackSize, MutableFloatState anchor, MutableState progressState, Channel strokeState, MutableState rotation, MutableState offsetState, Continuation continuation) {
      super(2, continuation);
      this.density = density;
      this.state = state;
      this.firstRun = firstRun;
      this.notModeTwo = notModeTwo;
      this.colors = colors;
      this.brushes = brushes;
      this.clockwise = clockwise;
      this.trackSize = trackSize;
      this.anchor = anchor;
      this.progressState = progressState;
      this.strokeState = strokeState;
      this.rotation = rotation;
      this.offsetState = offsetState;
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      return ((PanelSequence)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Continuation create(Object receiver, Continuation continuation) {
      PanelSequence sequence = new PanelSequence(this.density, this.state, this.firstRun, this.notModeTwo, this.colors, this.brushes, this.clockwise, this.trackSize, this.anchor, this.progressState, this.strokeState, this.rotation, this.offsetState, continuation);
      sequence.receiver = receiver;
      return sequence;
   }

   /** Starts the sequence; when it has suspended, its end resumes this task, which then completes. */
   @Override
   @SuppressWarnings("unchecked")
   public Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      if (this.label != 0) {
         return Unit.INSTANCE;
      }
      this.label = 1;
      return PanelSequenceKt.panelSequence((CoroutineScope)this.receiver, this.firstRun, this.density, this.state, this.notModeTwo, this.colors, this.brushes, this.clockwise, this.trackSize, this.anchor, this.progressState, this.strokeState, this.rotation, this.offsetState, this);
   }
}
