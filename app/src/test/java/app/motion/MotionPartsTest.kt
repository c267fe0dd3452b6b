/*
 * Robolectric tests of the indicator's parts taken one at a time: the track colour local, the
 * locals the content wrapper provides and when the wrapper skips, what each StateSetter and
 * FloatSetter kind stores, the panel sequence that ProgressLoopJob launches and
 * animationLauncher's fades and expansion. Each test drives virtual time through MotionHost frames
 * and then reads the states or polls the channels.
 */
package app.motion

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import colors.ColorValue
import dimension.PackedSize
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ripple.TrackColors
import runtime.ComposerImpl
import runtime.StateFactory
import theme.ColorScheme
import theme.ColorSet
import toggle.ToggleState

@RunWith(RobolectricTestRunner::class)
class MotionPartsTest {
    /**
     * The shift puts the 32-bit colour into the high half of the long, the same form
     * ContentColorLocal uses.
     */
    private val red = 0xFFFF0000L shl 32

    @Test
    fun trackColorsRememberedWhenProvidedTrueElseSharedDefaults() {
        val host = MotionHost()
        val seen = mutableListOf<Any>()
        // Rerun makes the block a restart group, so the recompose below provides true again and
        // reads the track colours a second time.
        Rerun { composer ->
            StateFactory.provideLocals(arrayOf(ArcColorDefaults.ColorProvider.provides(true)), Body { seen += ArcColorDefaults.rememberTrackColors(it) }, composer, 0)
        }.invoke(host.composer, 0)
        host.composer.recompose()
        assertTrue(seen[0] is TrackColors)
        // Both reads return the same instance, so the colours were remembered across the rerun.
        assertSame(seen[0], seen[1])
        // A fresh host with nothing provided gets the shared defaults.
        assertSame(ArcColorDefaults.DefaultColors, ArcColorDefaults.rememberTrackColors(MotionHost().composer))
    }

    @Test
    fun contentWrapperProvidesColourAlphaAndSchemeAndSkipsWhenUnchanged() {
        val host = MotionHost()
        val scheme = ColorScheme(red, 0L)
        val color = mutableStateOf<Any?>(ColorValue(red))
        val seen = mutableListOf<List<Any?>>()
        val content = object : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                val composerImpl = composer as ComposerImpl
                seen.add(listOf(scope) + listOf(ContentColorLocal.provider, ContentAlphaLocal.provider, ColorSchemeLocal.provider).map { composerImpl.consume(it) })
                return Unit
            }
        }
        val wrapper = ComposableWrapper(color, scheme, content)
        var flags = 16
        // With flags 16 and the colour unchanged, the recompose does not run the content again, so
        // only one entry is recorded.
        Rerun { wrapper.invoke("scope", it, flags) }.invoke(host.composer, 0)
        host.composer.recompose()
        assertEquals(listOf(listOf("scope", ColorValue(red), 1f, scheme)), seen)
        color.value = ColorValue(0x80FFFFFFL shl 32)
        flags = 0
        host.composer.recompose()
        // Once the colour changes and flags is 0, the content runs again, and its alpha follows
        // the colour's top byte: 0x80 is 128 / 255.
        assertEquals(listOf("scope", ColorValue(0x80FFFFFFL shl 32), 128 / 255f, scheme), seen[1])
    }

    @Test
    fun settersStoreWhatTheirKindReads() {
        val target = mutableStateOf<Any?>(null)
        val size = PackedSize(42L)
        // Kind 0 stores a copy of the size: equal to it, but a different object.
        StateSetter(target, 0).invoke(size)
        assertEquals(size, target.value)
        assertNotSame(size, target.value)
        val configuration = Configuration().apply { fontScale = 1.5f }
        // Kind 1 stores a copy of the configuration, so the later font scale of 2 does not show in
        // the stored one.
        StateSetter(target, 1).invoke(configuration)
        configuration.fontScale = 2f
        assertEquals(1.5f, (target.value as Configuration).fontScale)
        val on = ColorSet(1L, 2L)
        val off = ColorSet(3L, 4L)
        // Kind 2 stores the on set or the off set, chosen by the toggle's flag.
        StateSetter(target, 2).invoke(ToggleState(true, on, off))
        assertSame(on, target.value)
        StateSetter(target, 2).invoke(ToggleState(false, on, off))
        assertSame(off, target.value)
        StateSetter(target, 3).invoke(listOf(1, 2))
        assertEquals(listOf(1, 2), target.value)
        // A null target with kind 3 goes through without an exception.
        StateSetter(null, 3).invoke(listOf(3))
        val number = mutableFloatStateOf(0f)
        // The first argument, 0.5, becomes the float value.
        FloatSetter(number, 1).invoke(0.5, 9)
        assertEquals(0.5f, number.floatValue)
    }

    @Test
    fun panelSequenceSnapsFirstEntryAnimatesLaterOnesAndSignalsTheTerminal() {
        val host = MotionHost()
        val panel = Panel(TransitionEntry(0.2f, 0.4f, 1))
        val sizeAnimation = Animatable(0f)
        val position = Animatable(0f)
        val alpha = mutableFloatStateOf(0f)
        val terminal = Channel<Float>(Channel.UNLIMITED)
        val gesture = Channel<Boolean>(Channel.UNLIMITED)
        val spec = mutableStateOf<Any?>(tween<Float>(160))
        // The unconfined test dispatcher runs the job at once up to its first suspension, so the
        // first entry is applied before any frame.
        host.composer.scope.launch(block = ProgressLoopJob(panel, mutableStateOf<Any?>(PackedSize(0)), sizeAnimation, position, true, terminal, alpha, spec, gesture, spec, spec, null) as suspend CoroutineScope.() -> Unit)
        // The first entry snaps; not starting in mode 2, it sets the alpha to 1 without a signal.
        assertEquals(listOf(0.4f, 0.2f, 1f), listOf(sizeAnimation.value, position.value, alpha.floatValue))
        assertNull(terminal.tryReceive().getOrNull())
        panel.entry = TransitionEntry(0.6f, 0.3f, 3)
        host.frames(64)
        // 64 ms into the 160 ms tween, the position lies strictly between its start and its end.
        assertTrue(position.value as Float in 0.21f..0.59f)
        host.frames(160)
        assertEquals(listOf(0.3f, 0.6f), listOf(sizeAnimation.value, position.value))
        // Once the move has finished, the visibility channel has received 1 and the touch channel
        // true.
        assertEquals(listOf(1f, true), listOf(terminal.tryReceive().getOrNull(), gesture.tryReceive().getOrNull()))
        host.frames(2000)
        // After 2000 ms with no new entry, the visibility channel receives 0.
        assertEquals(0f, terminal.tryReceive().getOrNull())
        // An entry of mode 2 also sends 0 within two frames.
        panel.entry = TransitionEntry(0.1f, 0.1f, 2)
        host.frames(32)
        assertEquals(0f, terminal.tryReceive().getOrNull())
    }

    @Test
    fun progressFollowsTheLatestValueAndTogglesExpandAndCollapse() {
        val host = MotionHost()
        val input = Channel<Boolean>(Channel.UNLIMITED)
        val global = Channel<Float>(Channel.UNLIMITED)
        val expansion = mutableFloatStateOf(0f)
        val progress = mutableFloatStateOf(0f)
        val fadeIn = mutableStateOf<Any?>(tween<Float>(100))
        val fadeOut = mutableStateOf<Any?>(tween<Float>(300))
        // The arguments follow arc's order: input is the touch channel, global the visibility
        // channel, expansion the highlight and progress the alpha.
        host.composer.scope.launch { animationLauncher(true, tween(0), input, global, expansion, progress, fadeIn as State<AnimationSpec<Float>>, fadeOut as State<AnimationSpec<Float>>) }
        global.trySend(1f)
        host.frames(128)
        // A 1 on the visibility channel fades progress in over the 100 ms spec, well inside 128
        // ms.
        assertEquals(1f, progress.floatValue)
        global.trySend(0f)
        host.frames(128)
        // A 0 starts the 300 ms fade-out, so progress is still above 0 after 128 ms; it reaches 0
        // by 352 ms.
        assertTrue(progress.floatValue > 0f)
        host.frames(224)
        assertEquals(0f, progress.floatValue)
        input.trySend(true)
        host.frames(176)
        // After true on the touch channel, the expansion has reached 0.33 within 176 ms.
        assertEquals(0.33f, expansion.floatValue)
        input.trySend(false)
        host.frames(528)
        // false brings the expansion back to 0 within 528 ms.
        assertEquals(0f, expansion.floatValue)
    }
}
