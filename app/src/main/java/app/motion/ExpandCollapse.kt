/*
 * Animates anim from its current value and writes every frame back into the state. Expanding goes
 * to 0.33 over 150 ms and collapsing goes to 0 over 500 ms, each with its own cubic Bézier easing.
 */
package app.motion

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun expandCollapse(expand: Boolean, anim: MutableFloatState){
    if (expand) {
        // Starting from the current value lets an interrupted animation continue without a jump.
        animate(
            initialValue = anim.floatValue,
            targetValue = 0.33f,
            animationSpec = tween(150, easing = CubicBezierEasing(0f, 0f, 0.2f, 0f))
        ) { value, _ ->
            anim.floatValue = value
        }
    } else {
        // Collapse -> 500ms
        animate(
            initialValue = anim.floatValue,
            targetValue = 0f,
            animationSpec = tween(500, easing = CubicBezierEasing(0.25f, 0f, 0.75f, 0f))
        ) { value, _ ->
            anim.floatValue = value
        }
    }
}
