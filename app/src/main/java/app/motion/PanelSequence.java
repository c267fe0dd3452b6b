/*
 * The suspend task that ProgressLoopJob launches: it runs panelSequence in the scope it is given,
 * its values passed on in the order panelSequence takes them. The shared flags start as the job
 * set them and belong to the sequence from then on.
 */
package app.motion;

import androidx.compose.runtime.State;
import animation.AnimatedFloat;
import channels.EventChannel;
import continuations.Continuation;
import coroutines.SuspendTask;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import runtime.MutableFloat;
import runtime.MutableValue;

public final class PanelSequence extends SuspendTask implements Function2 {
   public final DensityMode density;
   public final MutableValue state;
   public final Ref.BooleanRef firstRun;
   public final Ref.BooleanRef notModeTwo;
   public final AnimatedFloat colors;
   public final AnimatedFloat brushes;
   public final boolean clockwise;
   public final EventChannel trackSize;
   public final MutableFloat anchor;
   public final MutableValue progressState;
   public final EventChannel strokeState;
   public final MutableValue rotation;
   public final MutableValue offsetState;

   public PanelSequence(DensityMode density, MutableValue state, Ref.BooleanRef firstRun, Ref.BooleanRef notModeTwo, AnimatedFloat colors, AnimatedFloat brushes, boolean clockwise, EventChannel trackSize, MutableFloat anchor, MutableValue progressState, EventChannel strokeState, MutableValue rotation, MutableValue offsetState, Continuation continuation) {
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
   @SuppressWarnings("unchecked")
   public Object invoke(Object scope, Object continuation) {
      return PanelSequenceKt.panelSequence((CoroutineScope)scope, this.firstRun, this.density, this.state, this.notModeTwo, this.colors.animatable, this.brushes.animatable, this.clockwise, this.trackSize, this.anchor, (State)this.progressState, this.strokeState, (State)this.rotation, (State)this.offsetState, (Continuation)continuation);
   }
}
