package app.motion

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import geometry.PackMath
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import layout.BoxHelper
import runtime.ComposerImpl

/** A caller's panel source: the entry that the indicator shows, kept in snapshot state. */
class Panel(entry: TransitionEntry) : PanelSource {
    var entry by mutableStateOf(entry)
    override fun mode() = entry.third
    override fun entryFor(state: Any?) = entry
}

/** Hosts the stand-in composer: virtual time for delays, one frame every 16 ms. */
@OptIn(ExperimentalCoroutinesApi::class)
class MotionHost {
    val dispatcher = UnconfinedTestDispatcher()
    val composer = ComposerImpl(dispatcher)
    private var nanos = 0L

    fun frames(millis: Int) = repeat(millis / 16) {
        nanos += 16_000_000
        dispatcher.scheduler.advanceTimeBy(16)
        dispatcher.scheduler.runCurrent()
        composer.sendFrame(nanos)
    }

    /** What each box draws on a 400 x 400 px screen at density 2. */
    fun draw() = BoxHelper.draw(composer, PackMath.packIntSize(400, 400), 2f).map { it.drawn }
}

/** A composable body for the stand-in composer: runs [block] with the composer it is given. */
class Body(private val block: (ComposerImpl) -> Unit) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = block(composer as ComposerImpl)
}

/** A restart group around [block] that the host's recompose runs again. */
class Rerun(private val block: (ComposerImpl) -> Unit) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(0)
        block(composerImpl)
        composerImpl.endRestartGroup(this)
        return Unit
    }
}
