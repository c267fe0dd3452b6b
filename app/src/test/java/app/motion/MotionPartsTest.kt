package app.motion

import android.content.res.Configuration
import androidx.compose.animation.core.tween
import animation.AnimatedFloat
import animation.MotionValue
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
import runtime.MutableFloat
import runtime.MutableValue
import runtime.StateFactory
import theme.ColorScheme
import theme.ColorSet
import toggle.ToggleState

@RunWith(RobolectricTestRunner::class)
class MotionPartsTest {
    private val red = 0xFFFF0000L shl 32

    @Test
    fun trackColorsRememberedWhenProvidedTrueElseSharedDefaults() {
        val host = MotionHost()
        val seen = mutableListOf<Any>()
        Rerun { composer ->
            StateFactory.provideLocals(arrayOf(ArcColorDefaults.ColorProvider.provides(true)), Body { seen += ArcColorDefaults.rememberTrackColors(it) }, composer, 0)
        }.invoke(host.composer, 0)
        host.composer.recompose()
        assertTrue(seen[0] is TrackColors)
        assertSame(seen[0], seen[1])
        assertSame(ArcColorDefaults.DefaultColors, ArcColorDefaults.rememberTrackColors(MotionHost().composer))
    }

    @Test
    fun contentWrapperProvidesColourAlphaAndSchemeAndSkipsWhenUnchanged() {
        val host = MotionHost()
        val scheme = ColorScheme(red, 0L)
        val color = MutableValue(ColorValue(red))
        val seen = mutableListOf<List<Any?>>()
        val content = object : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                val composerImpl = composer as ComposerImpl
                seen.add(listOf(scope) + listOf(ContentColorLocal.provider, ContentAlphaLocal.provider, ContentShapeLocal.provider).map { composerImpl.consume(it) })
                return Unit
            }
        }
        val wrapper = ComposableWrapper(color, scheme, content)
        var flags = 16
        Rerun { wrapper.invoke("scope", it, flags) }.invoke(host.composer, 0)
        host.composer.recompose()
        assertEquals(listOf(listOf("scope", ColorValue(red), 1f, scheme)), seen)
        color.value = ColorValue(0x80FFFFFFL shl 32)
        flags = 0
        host.composer.recompose()
        assertEquals(listOf("scope", ColorValue(0x80FFFFFFL shl 32), 128 / 255f, scheme), seen[1])
    }

    @Test
    fun settersStoreWhatTheirKindReads() {
        val target = MutableValue(null)
        val size = PackedSize(42L)
        StateSetter(target, 0).invoke(size)
        assertEquals(size, target.value)
        assertNotSame(size, target.value)
        val configuration = Configuration().apply { fontScale = 1.5f }
        StateSetter(target, 1).invoke(configuration)
        configuration.fontScale = 2f
        assertEquals(1.5f, (target.value as Configuration).fontScale)
        val on = ColorSet(1L, 2L)
        val off = ColorSet(3L, 4L)
        StateSetter(target, 2).invoke(ToggleState(true, on, off))
        assertSame(on, target.value)
        StateSetter(target, 2).invoke(ToggleState(false, on, off))
        assertSame(off, target.value)
        StateSetter(target, 3).invoke(listOf(1, 2))
        assertEquals(listOf(1, 2), target.value)
        StateSetter(null, 3).invoke(listOf(3))
        val number = MutableFloat(0f)
        FloatSetter(number, 1).invoke(0.5, 9)
        assertEquals(0.5f, number.get())
    }

    @Test
    fun panelSequenceSnapsFirstEntryAnimatesLaterOnesAndSignalsTheTerminal() {
        val host = MotionHost()
        val panel = Panel(TransitionEntry(0.2f, 0.4f, 1))
        val sizeAnimation = AnimatedFloat(0f)
        val position = AnimatedFloat(0f)
        val alpha = MutableFloat(0f)
        val terminal = Channel<Float>(Channel.UNLIMITED)
        val gesture = Channel<Boolean>(Channel.UNLIMITED)
        val spec = MutableValue(MotionValue(tween(160)))
        host.composer.scope.launch(block = ProgressLoopJob(panel, MutableValue(PackedSize(0)), sizeAnimation, position, true, terminal, alpha, spec, gesture, spec, spec, null) as suspend CoroutineScope.() -> Unit)
        // The first entry snaps; not starting in mode 2, it sets the alpha to 1 without a signal.
        assertEquals(listOf(0.4f, 0.2f, 1f), listOf(sizeAnimation.value(), position.value(), alpha.get()))
        assertNull(terminal.tryReceive().getOrNull())
        panel.entry = TransitionEntry(0.6f, 0.3f, 3)
        host.frames(64)
        assertTrue(position.value() as Float in 0.21f..0.59f)
        host.frames(160)
        assertEquals(listOf(0.3f, 0.6f), listOf(sizeAnimation.value(), position.value()))
        assertEquals(listOf(1f, true), listOf(terminal.tryReceive().getOrNull(), gesture.tryReceive().getOrNull()))
        host.frames(2000)
        assertEquals(0f, terminal.tryReceive().getOrNull())
        panel.entry = TransitionEntry(0.1f, 0.1f, 2)
        host.frames(32)
        assertEquals(0f, terminal.tryReceive().getOrNull())
    }

    @Test
    fun progressFollowsTheLatestValueAndTogglesExpandAndCollapse() {
        val host = MotionHost()
        val input = Channel<Boolean>(Channel.UNLIMITED)
        val global = Channel<Float>(Channel.UNLIMITED)
        val expansion = MutableFloat(0f)
        val progress = MutableFloat(0f)
        val fadeIn = MutableValue(MotionValue(tween(100)))
        val fadeOut = MutableValue(MotionValue(tween(300)))
        host.composer.scope.launch { animationLauncher(true, tween(0), input, global, expansion, progress, fadeIn as androidx.compose.runtime.State<androidx.compose.animation.core.AnimationSpec<Float>>, fadeOut as androidx.compose.runtime.State<androidx.compose.animation.core.AnimationSpec<Float>>) }
        global.trySend(1f)
        host.frames(128)
        assertEquals(1f, progress.get())
        global.trySend(0f)
        host.frames(128)
        assertTrue(progress.get() > 0f)
        host.frames(224)
        assertEquals(0f, progress.get())
        input.trySend(true)
        host.frames(176)
        assertEquals(0.33f, expansion.get())
        input.trySend(false)
        host.frames(528)
        assertEquals(0f, expansion.get())
    }
}
