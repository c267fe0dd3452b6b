/* Stand-in for an animation spec of floats: it is a Compose AnimationSpec<Float>. */
package animation

import androidx.compose.animation.core.AnimationSpec

class MotionValue(spec: AnimationSpec<Float>) : MotionSpec(), AnimationSpec<Float> by spec
