// Stands in for androidx.compose.ui.geometry.Offset: x, y and minus.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
}
