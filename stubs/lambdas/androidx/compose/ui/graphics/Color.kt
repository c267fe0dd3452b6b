// Stands in for androidx.compose.ui.graphics.Color: the packed value only.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong)
