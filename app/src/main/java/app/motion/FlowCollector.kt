/*
 * Feeds each boolean from inputFlow into expandCollapse. A new value cancels the running
 * animation, which then restarts from wherever anim stopped.
 */
package app.motion

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun flowCollector(inputFlow: Channel<Boolean>, anim: MutableFloatState){
    inputFlow.receiveAsFlow().conflate().collectLatest{state ->
        expandCollapse(state, anim)
    }
}
