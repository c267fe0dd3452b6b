// Stands in for androidx.compose.foundation.gestures' DragEvent and DragGestureNode, internal
// there: the members LambdaDispatch reaches, public, and the processing of DragStarted.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

sealed class DragEvent { data class DragStarted(val startPoint: Offset) : DragEvent() }

class DragGestureNode(
    val canDrag: (PointerInputChange) -> Boolean,
    val coroutineScope: CoroutineScope,
    private val onDragStarted: (Offset) -> Unit,
) {
    var channel: Channel<DragEvent>? = null
    var isListeningForEvents = false

    /** Takes events until the channel closes, handing each start point to onDragStarted. */
    suspend fun processDragEvents() {
        for (event in channel!!) if (event is DragEvent.DragStarted) onDragStarted(event.startPoint)
        isListeningForEvents = false
    }
}
