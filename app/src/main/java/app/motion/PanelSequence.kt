/*
 * Drives the panel transitions by observing the entry that transitionChain returns for the current
 * transitionState value. Each entry goes to panelTransition together with the shared flags,
 * animatables, channels and specs. The Ref flags are shared across every call, so a flag set while
 * one entry is handled is seen by the next.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest

/**
 * snapshotFlow re-reads transitionState whenever it changes and skips an entry equal to the
 * previous one. The function suspends for as long as that flow is collected.
 */
internal suspend fun CoroutineScope.panelSequence(
    hasCurrentRun: Ref.BooleanRef,
    transitionChain: TransitionSource,
    transitionState: State<*>,
    hasPreRun: Ref.BooleanRef,
    anim1: Animatable<Float, AnimationVector1D>,
    anim2: Animatable<Float, AnimationVector1D>,
    showGesture: Boolean,
    showTerminal: Channel<Float>,
    progress: MutableFloatState,
    fullAnimSpec: State<AnimationSpec<Float>>,
    controlTerminal: Channel<Boolean>,
    fastAnimSpec: State<AnimationSpec<Float>>,
    progressAnimSpec: State<AnimationSpec<Float>>,
) {
    // A new entry cancels the transition still running for the previous one
    snapshotFlow { transitionChain.entryFor(transitionState.value) }
        .collectLatest { entry ->
            panelTransition(
                entry, hasCurrentRun, hasPreRun, anim1, anim2, showGesture, showTerminal, progress,
                fullAnimSpec, controlTerminal, fastAnimSpec, progressAnimSpec
            )
        }
}
