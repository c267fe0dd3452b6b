/*
 * Starts the panel's motion coroutines. When isExpandEffect is set, it launches a child that turns
 * booleans from inputFlow into expand or collapse animations of expansion. It then suspends while
 * collecting floats from globalFlow and animating progress toward each one.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.animationLauncher(
    isExpandEffect: Boolean,
    expandEffectDebounce: AnimationSpec<Float>,
    inputFlow: Channel<Boolean>,
    globalFlow: Channel<Float>,
    expansion: MutableFloatState,
    progress: MutableFloatState,
    fadeInSpec: State<AnimationSpec<Float>>,
    fadeOutSpec: State<AnimationSpec<Float>>,
) {
    if(isExpandEffect){
        // The collector runs as a child so the progress collection below starts without waiting
        // for it.
        launch { flowCollector(inputFlow, expansion) }
    }
    // With conflate and collectLatest, a newer value cancels the animation in progress, and values
    // that arrive in between may be dropped.
    globalFlow.receiveAsFlow().conflate()
        .collectLatest { newVal ->
            progressAnimation(newVal, progress, fadeInSpec, fadeOutSpec)
        }
}
