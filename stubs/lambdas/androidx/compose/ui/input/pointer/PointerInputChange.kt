// Stands in for androidx.compose.ui.input.pointer.PointerInputChange: its position only.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.geometry.Offset

class PointerInputChange(val position: Offset)
