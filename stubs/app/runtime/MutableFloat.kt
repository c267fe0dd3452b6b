/* Stand-in for a float snapshot state holder: it is a Compose MutableFloatState, with get and set. */
package runtime

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class MutableFloat(initial: Float) : MutableFloatState by mutableFloatStateOf(initial) {
    fun get(): Float = floatValue

    fun set(value: Float) {
        floatValue = value
    }
}
