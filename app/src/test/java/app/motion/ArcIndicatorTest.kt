/*
 * Robolectric tests that compose the arc indicator and the ring on a MotionHost, advance it in 16
 * ms frames and compare the draw strings it records, before and after a recompose. Further tests
 * call the drawer factories and the size and offset calculators directly, with a density scope and
 * a packed container size, and check the numbers they derive. Values given in dp come out doubled
 * in px wherever the density is 2.
 */
package app.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.snap
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import animation.AnimatedValue
import app.scroll.core.ScrollController
import cache.DrawScope
import composition.Content
import dimension.DensityScope
import dimension.PackedOffset
import dimension.PackedSize
import drawing.DrawCanvas
import geometry.PackMath
import kotlin.jvm.internal.Lambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import render.DrawContext
import shared.arcContent
import shared.arcContentInner
import transitions.EnterAnimation
import transitions.ExitAnimation
import ui.ModifierChain

@RunWith(RobolectricTestRunner::class)
class ArcIndicatorTest {
    /**
     * A snap spec makes every fade and move jump straight to its target, so a couple of frames
     * after composing are enough for the indicator to settle.
     */
    private val spec = snap<Float>()

    @Test
    @Config(qualifiers = "round")
    fun roundScreenDrawsArcsAndRerunDrawsThemAgain() {
        val host = MotionHost()
        arcContent(Panel(TransitionEntry(0.25f, 0.5f, 1)), 6f, 5f, 50f, ModifierChain.EMPTY, 0xFFFF0000L shl 32, 0x40FFFFFFL shl 32, false, 0, spec, spec, spec, host.composer, 0, 0)
        // 32 ms is two frames of the host.
        host.frames(32)
        val drawn = host.draw().single()
        // 50 dp at density 2 is a 100 px chord on a 190 px arc radius: a 30.5-degree track centred on 0.
        assertEquals("arc #40FFFFFF start=-15.3 sweep=30.5", drawn[0].substringBefore(" at="))
        // The thumb is the second arc drawn, after the track, and its sweep is half the track's.
        assertEquals("arc #FFFF0000 start=-11.4 sweep=15.3", drawn[1].substringBefore(" at="))
        // Recomposing runs the registered restart group again, and the drawing must come out the
        // same.
        host.composer.recompose()
        assertEquals(drawn, host.draw().single())
    }

    @Test
    fun scrollControllerIndicatorAndItsRerun() {
        val host = MotionHost()
        val controller = object : ScrollController {
            // Mode 1 is not the hidden mode 2, so the sequence starts as already shown.
            override fun mode() = 1
            override fun entryFor(state: Any?) = TransitionEntry(0.5f, 0.5f, 1)
        }
        // enabled is passed to arc as its clockwise argument.
        arcContentInner(controller, ModifierChain.EMPTY, false, spec, spec, spec, host.composer, 0)
        host.frames(32)
        val drawn = host.draw().single()
        // Without the round qualifier both parts are lines: the track in the inner track colour
        // first, then the white thumb.
        assertEquals(listOf("line #4DFFFFFF", "line #FFFFFFFF"), drawn.map { it.substringBefore(" from") })
        host.composer.recompose()
        assertEquals(drawn, host.draw().single())
    }

    @Test
    fun animatedVisibilityComposesVisibleContentAndReruns() {
        val host = MotionHost()
        var runs = 0
        val content = object : Lambda<Any?>(3), Content {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = runs++
        }
        androidx.compose.animation.a_2.b(true, ModifierChain.EMPTY, EnterAnimation(), ExitAnimation(), "panel", content, host.composer, 0)
        host.composer.recompose()
        assertEquals(2, runs)
        // With false as the first argument on a fresh host, the content is not run, so the count
        // stays at 2.
        androidx.compose.animation.a_2.b(false, ModifierChain.EMPTY, EnterAnimation(), ExitAnimation(), "panel", content, MotionHost().composer, 0)
        assertEquals(2, runs)
    }

    @Test
    fun arcsAtTheStartEdgeFlipProgressAndTrim() {
        // The container is 300 x 200 px; only its width reaches the diameter below.
        val size = mutableStateOf<Any?>(PackedSize(PackMath.packIntSize(300, 200)))
        fun drawer(arcMode: Boolean, atEnd: Boolean, flipped: Boolean) =
            ArcDrawerFactory(arcMode, atEnd, flipped, Animatable(0.4f), 2f, Animatable(0.25f), 3f, size, 10f, 0L, 0L, mutableFloatStateOf(0f))
                .invoke(DrawScope(2f)) as ArcDrawer
        // Flipped, 0.4 reads as 0.6 and the trim is 0.75 * 0.6; at the end edge it keeps 0.4: 0.75 * 0.4.
        assertEquals(0.45f, drawer(true, false, false).segmentStart, 1e-6f)
        // At the end edge without the flip, position 0.4 is used as is: 0.75 * 0.4 = 0.3.
        assertEquals(0.3f, drawer(true, true, false).segmentStart, 1e-6f)
        // At the start edge with the flip, the two reversals cancel, giving the same 0.3 as the
        // end edge unflipped.
        assertEquals(0.3f, drawer(true, false, true).segmentStart, 1e-6f)
        val arc = drawer(true, true, true)
        // The density-2 scope doubles the dp arguments: 3 becomes the 6 px inset and 2 the 4 px
        // stroke. The diameter is the container width, 300.
        assertEquals(listOf(300f, 6f, 4f), listOf(arc.diameter, arc.edgeInset, arc.strokeWidth))
    }

    @Test
    fun offsetsAgainstTheContainerSize() {
        // At density 1, dp and px are equal, so the numbers can be traced by hand.
        val density = DensityScope(1f)
        val container = mutableStateOf<Any?>(PackedSize(PackMath.packIntSize(300, 100)))
        val measured = object : Lambda<Any?>(1), Function1<Any?, Any?> {
            override fun invoke(scope: Any?): Any? = PackedSize(PackMath.packIntSize(120, 40))
        }
        fun offset(atEnd: Boolean) = (OffsetCalculator(measured, atEnd, container).invoke(density) as PackedOffset).value
        // At the end edge x is 300 - 120 = 180; at either edge y centres the 40 px height in 100:
        // (100 - 40) / 2 = 30.
        assertEquals(PackMath.packIntOffset(180, 30), offset(true))
        assertEquals(PackMath.packIntOffset(0, 30), offset(false))
        // The width 200 matches the worked example in BoxSizeCalculator.
        container.value = PackedSize(PackMath.packIntSize(200, 100))
        fun size(round: Boolean, trackLength: Float) = (BoxSizeCalculator(round, 10f, 20f, trackLength, container).invoke(density) as PackedSize).value
        assertEquals(PackMath.packIntSize(46, 116), size(true, 96f))
        // Off a round screen the inset is 0, so the width is round(10 + 20) = 30, while the height
        // is still 20 + 96 = 116.
        assertEquals(PackMath.packIntSize(30, 116), size(false, 96f))
        // A track length past the distance clamps the root to 0: the inset is the whole distance, 80.
        assertEquals(PackMath.packIntSize(110, 220), size(true, 200f))
    }

    @Test
    fun ringAdvancesItsStartBy216DegreesEachCycle() {
        val host = MotionHost()
        // Each value starts and ends at v, so it holds v whatever the time.
        fun value(v: Float) = AnimatedValue(host.composer.scope, v, v, 100, 0)
        val drawer = RingDrawerFactory(2f, -90f, value(3f), value(100f), value(40f), value(10f), 0L, 0L).invoke(DrawScope(2f)) as RingDrawer
        val context = DrawContext(DrawCanvas(PackMath.packSize(100f, 100f), 0L), 2f)
        drawer.invoke(context)
        // 3 cycles: 648 % 360 = 288; start (10 - 90 + 288) % 360 = 208, plus 40 again when drawn.
        assertEquals(208f, drawer.startAngle)
        // The sweep of 60 equals head minus tail here. drawRing gives the placement: a 2 dp stroke
        // at density 2 is 4 px, so the diameter is 100 - 4 = 96 and the arc sits at (2, 2).
        assertEquals("arc #00000000 start=248.0 sweep=60.0 at=(2.0, 2.0) size=(96.0, 96.0) stroke=4.0 alpha=1.00", context.canvas.drawn[1])
    }
}
