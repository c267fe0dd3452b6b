package app.motion

import androidx.compose.animation.core.tween
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.RingHelpers
import shared.arcContent
import ui.ModifierChain

/** The README's example: an arc indicator and a ring on one host, a new panel entry, a rerun. */
@RunWith(RobolectricTestRunner::class)
class MotionExample {
    @Test
    fun example() {
        val host = MotionHost()
        val panel = Panel(TransitionEntry(0.25f, 0.5f, 1))
        arcContent(
            panel, 6f, 5f, 50f, ModifierChain.EMPTY, 0xFFFF0000L shl 32, 0x40FFFFFFL shl 32, false, 0,
            tween(200), tween(300), tween(250), host.composer, 0, 0,
        )
        RingHelpers.ringComposable(ModifierChain.EMPTY, 4f, 0xFF00FF00L shl 32, 0xFF0000FFL shl 32, -90f, host.composer, 0)
        host.frames(500)
        val first = host.draw().onEach(::println)
        panel.entry = TransitionEntry(0.5f, 0.25f, 3)
        host.frames(500)
        host.composer.recompose()
        val moved = host.draw().onEach(::println)
        host.frames(2500)
        val hidden = host.draw().onEach(::println)

        // A square screen draws the arc indicator as lines: the track, then the thumb.
        assertEquals("line #40FFFFFF from=(6.0, 5.0) to=(6.0, 105.0) stroke=12.0 alpha=1.00", first[0][0])
        assertTrue(first[0][1], first[0][1].startsWith("line #FFFF0000 from=(6.0, 17.5) to=(6.0, 67.5)"))
        assertTrue(moved[0][1], moved[0][1].startsWith("line #FFFF0000 from=(6.0, 42.5) to=(6.0, 67.5)"))
        assertTrue(hidden[0][1], hidden[0][1].endsWith("alpha=0.00"))
        // The ring: a full circle, then the moving arc, which the rerun keeps drawing.
        assertTrue(first[1][0].startsWith("arc #FF00FF00 start=0.0 sweep=360.0"))
        assertTrue(first[1][1] != moved[1][1] && moved[1][1].startsWith("arc #FF0000FF"))
    }
}
