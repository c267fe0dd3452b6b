package app.motion

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State

/**
 * Starts from the current value, so a cancelled run resumes without a jump.
 */
internal suspend fun progressAnimation(
    new: Float,
    anim: MutableFloatState,
    springAnimSpec: State<AnimationSpec<Float>>,
    bodyFamily: State<AnimationSpec<Float>>
){
    // A target of 1 or more uses the spring spec; any lower target uses bodyFamily.
    animate(
        initialValue = anim.floatValue,
        targetValue = new,
        animationSpec = if (new >= 1.0f) springAnimSpec.value else bodyFamily.value
    ) { value, _ ->
        anim.floatValue = value
    }
}
