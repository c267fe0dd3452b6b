/* Stand-in for a snapshot state holder: it is a Compose MutableState (mutableStateOf). */
package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class MutableValue(initial: Any?) : MutableState<Any?> by mutableStateOf(initial)
