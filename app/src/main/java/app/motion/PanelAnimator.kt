/*
 * Suspends until anim reaches entry.first. The spec is read from animSpec once at call time, so a
 * later spec change does not alter an animation already running.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

internal suspend fun panelAnimator(
    anim: Animatable<Float, AnimationVector1D>,
    entry: TransitionEntry,
    animSpec: State<AnimationSpec<Float>>
) {
    anim.animateTo(
        targetValue = entry.first,
        animationSpec = animSpec.value
    )
}
