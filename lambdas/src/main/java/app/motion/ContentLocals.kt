package app.motion

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

private const val BLACK = 0xFF000000_00000000UL

/** The colour content is drawn in; black unless provided. */
val LocalContentColor = staticCompositionLocalOf { Color(BLACK) }

/** The text style content is drawn with; black text unless provided. */
val LocalTextStyle = staticCompositionLocalOf { TextColor.create(BLACK) }

/** The text style of this module: the colour of the text. */
data class TextColor(val color: Color) {
    companion object {
        /** The style for a packed colour value, as Color keeps it. */
        fun create(color: ULong) = TextColor(Color(color))
    }
}
