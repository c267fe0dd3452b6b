/*
 * Animates anim from its current value to target and writes each frame into the state. The spec is
 * chosen by target and read once, when the animation starts.
 */
package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

internal suspend fun progressAnimation(
    target: Float,
    anim: MutableFloatState,
    fadeInSpec: State<AnimationSpec<Float>>,
    fadeOutSpec: State<AnimationSpec<Float>>
){
    // A target of 1 or more uses fadeInSpec; any lower target uses fadeOutSpec.
    animate(
        initialValue = anim.floatValue,
        targetValue = target,
        animationSpec = if (target >= 1.0f) fadeInSpec.value else fadeOutSpec.value
    ) { value, _ ->
        anim.floatValue = value
    }
}
