/*
 * Plays one transition entry. Outside a pending run it animates anim1 toward entry.second and
 * anim2 toward entry.first. On the first entry of a run it snaps them there instead and clears
 * hasCurrentRun. It then signals showTerminal according to entry.third. After an empty type-2
 * entry during a run sets hasPreRun, the next entry that is not type 2 sets progress straight to 1
 * instead of sending 1.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.panelTransition(
    entry: TransitionEntry,
    hasCurrentRun: Ref.BooleanRef,
    hasPreRun: Ref.BooleanRef,
    anim1: Animatable<Float, AnimationVector1D>,
    anim2: Animatable<Float, AnimationVector1D>,
    showGesture: Boolean,
    showTerminal: Channel<Float>,
    progress: MutableFloatState,
    fullAnimSpec: State<AnimationSpec<Float>>,
    controlTerminal: Channel<Boolean>,
    fastAnimSpec: State<AnimationSpec<Float>>,
    progressAnimSpec: State<AnimationSpec<Float>>
) {
    // An empty entry of type 2 during a pending run only marks the previous run
    if(hasCurrentRun.element && entry.third == 2 && entry.first == 0f && entry.second == 0f) {
        hasPreRun.element = true
        return
    }
    if(!hasCurrentRun.element){
        fullAnimSpec.value
        // These run as children, so the signalling below goes ahead without waiting for the
        // animations to finish.
        launch { anim1.animateTo(targetValue = entry.second, animationSpec = fullAnimSpec.value) }
        launch { panelAnimator(anim2, entry, fullAnimSpec) }
        // visibilityToggle sends true on controlTerminal, then false 150 ms later.
        if(showGesture) launch { visibilityToggle(controlTerminal) }
    }else{
        // First entry of a run jumps to its position without animating
        anim1.snapTo(entry.second)
        anim2.snapTo(entry.first)
        hasCurrentRun.element = false
    }

    if(entry.third == 2) {
        fastAnimSpec.value
        showTerminal.trySend(0f)
    } else {
        progressAnimSpec.value
        if (hasPreRun.element) {
            progress.floatValue = 1f
            hasPreRun.element = false
        } else showTerminal.trySend(1f)
        // Only type-3 entries go on to send 0 two seconds after the 1. If a new entry arrives
        // first, collectLatest in panelSequence cancels this delay.
        if(entry.third!=3) return
        delay(2000)
        progressAnimSpec.value
        showTerminal.trySend(0f)
    }
}
