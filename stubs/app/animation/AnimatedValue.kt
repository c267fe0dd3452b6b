/*
 * Stand-in for one value of an infinite transition: launched in the given scope, it runs from
 * `from` to `to` over and over on the scope's frame clock, and its state holds the current value.
 */
package animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimatedValue(scope: CoroutineScope, from: Float, to: Float, durationMillis: Int, delayMillis: Int) {
    @JvmField
    val state = mutableStateOf<Any?>(from)

    init {
        scope.launch {
            animate(from, to, animationSpec = infiniteRepeatable(tween(durationMillis, delayMillis, LinearEasing))) { value, _ ->
                state.value = value
            }
        }
    }
}
