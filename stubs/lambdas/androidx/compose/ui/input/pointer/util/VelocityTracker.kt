// Stands in for androidx.compose.ui.input.pointer.util's VelocityTracker and
// addPointerInputChange: the tracker keeps the positions it was given.
package androidx.compose.ui.input.pointer.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class VelocityTracker { val positions = mutableListOf<Offset>() }

fun VelocityTracker.addPointerInputChange(event: PointerInputChange) { positions += event.position }
