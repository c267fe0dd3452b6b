/* Stand-in for an animated float: it holds a real Animatable<Float, AnimationVector1D>. */
package animation

import androidx.compose.animation.core.Animatable

class AnimatedFloat(initial: Float) {
    @JvmField
    val animatable = Animatable(initial)

    fun value(): Any = animatable.value
}
