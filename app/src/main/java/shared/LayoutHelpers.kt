/*
 * The arc indicator's composables. arcContent starts it for a caller's PanelSource and
 * arcContentInner for a ScrollController; both remember the container size, the animated
 * position and size, the alpha and highlight, their channels and the specs as states, launch the
 * panel sequence and the animation launcher once, and compose ArcComposable in a box sized and
 * placed from the container size. Each registers the callback that reruns it.
 */
@file:JvmName("LayoutHelpers")

package shared

import android.content.res.Resources
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import app.motion.ArcComposable
import app.motion.ArcComposableWrapper
import app.motion.ArcDefaults
import app.motion.BoxSizeCalculator
import app.motion.ComposableDispatcher
import app.motion.OffsetCalculator
import app.motion.PanelSource
import app.motion.ProgressLoopJob
import app.motion.StateSetter
import app.motion.animationLauncher
import app.scroll.core.ScrollController
import colors.ColorValue
import dimension.PackedSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import layout.BoxHelper
import runtime.ComposerImpl
import runtime.StateFactory
import runtime.UiComposer
import ui.ModifierChain

/** Thickness, edge padding and length in dp of the indicator that arcContentInner shows. */
private const val INNER_THICKNESS = 4f
private const val INNER_PADDING = 5f
private const val INNER_TRACK = 0x4DFFFFFFL shl 32

fun sizeOf(state: MutableState<Any?>): Long = (state.value as PackedSize).value

/**
 * strokeStyle 0 places the indicator at the end (right) edge, any other value at the left edge.
 * The three specs fade it in, fade it out and move it.
 */
fun arcContent(
    panel: PanelSource, strokeWidth: Float, edgeInset: Float, trackLength: Float, modifier: ModifierChain,
    startColor: Long, endColor: Long, clockwise: Boolean, strokeStyle: Int, fadeInSpec: AnimationSpec<Float>,
    fadeOutSpec: AnimationSpec<Float>, moveSpec: AnimationSpec<Float>, composer: UiComposer, changed: Int, changedHigh: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-1)
    arc(composerImpl, panel, strokeWidth, edgeInset, trackLength, modifier, startColor, endColor, clockwise, strokeStyle, fadeInSpec, fadeOutSpec, moveSpec)
    composerImpl.endRestartGroup(
        ArcComposableWrapper(panel, strokeWidth, edgeInset, trackLength, modifier, startColor, endColor, clockwise, strokeStyle, fadeInSpec, fadeOutSpec, moveSpec, changed, changedHigh)
    )
}

/** The indicator for a scroll controller, at the end edge in white, turned by enabled. */
fun arcContentInner(
    controller: ScrollController, modifier: ModifierChain, enabled: Boolean, fadeInSpec: AnimationSpec<Float>,
    fadeOutSpec: AnimationSpec<Float>, moveSpec: AnimationSpec<Float>, composer: UiComposer, changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-2)
    arc(composerImpl, controller, INNER_THICKNESS, INNER_PADDING, ArcDefaults.DefaultStrokeWidth, modifier, ColorValue.WHITE, INNER_TRACK, enabled, 0, fadeInSpec, fadeOutSpec, moveSpec)
    composerImpl.endRestartGroup(ComposableDispatcher(controller, modifier, enabled, fadeInSpec, fadeOutSpec, moveSpec, changed))
}

@Suppress("UNCHECKED_CAST")
private fun arc(
    composer: ComposerImpl, panel: PanelSource, strokeWidth: Float, edgeInset: Float, trackLength: Float, modifier: ModifierChain,
    startColor: Long, endColor: Long, clockwise: Boolean, strokeStyle: Int, fadeInSpec: AnimationSpec<Float>, fadeOutSpec: AnimationSpec<Float>, moveSpec: AnimationSpec<Float>,
) {
    val size = StateFactory.rememberState(PackedSize(0), composer)
    val sizeAnimation = StateFactory.remember(composer) { Animatable(0f) }
    val position = StateFactory.remember(composer) { Animatable(0f) }
    val alpha = StateFactory.remember(composer) { mutableFloatStateOf(0f) }
    val highlight = StateFactory.remember(composer) { mutableFloatStateOf(0f) }
    val visibility = StateFactory.remember(composer) { Channel<Float>(Channel.UNLIMITED) }
    val touch = StateFactory.remember(composer) { Channel<Boolean>(Channel.UNLIMITED) }
    val fadeInState = StateFactory.rememberState(fadeInSpec, composer).apply { value = fadeInSpec }
    val fadeOutState = StateFactory.rememberState(fadeOutSpec, composer).apply { value = fadeOutSpec }
    val moveState = StateFactory.rememberState(moveSpec, composer).apply { value = moveSpec }
    StateFactory.remember(composer) {
        composer.scope.launch(block = ProgressLoopJob(panel, size, sizeAnimation, position, clockwise, visibility, alpha, moveState, touch, fadeOutState, fadeInState, null) as suspend CoroutineScope.() -> Unit)
    }
    StateFactory.remember(composer) {
        composer.scope.launch {
            animationLauncher(clockwise, moveSpec, touch, visibility, highlight, alpha, fadeInState as State<AnimationSpec<Float>>, fadeOutState as State<AnimationSpec<Float>>)
        }
    }
    val round = Resources.getSystem().configuration.isScreenRound
    val atEnd = strokeStyle == 0
    val boxSize = BoxSizeCalculator(round, strokeWidth, edgeInset, trackLength, size)
    val box = modifier.then(ModifierChain.SIZE_CHANGED, StateSetter(size, 0))
        .then(ModifierChain.SIZE, boxSize)
        .then(ModifierChain.OFFSET, OffsetCalculator(boxSize, atEnd, size))
    BoxHelper.box(
        box,
        ArcComposable(round, atEnd, clockwise, position, strokeWidth, sizeAnimation, edgeInset, trackLength, startColor, endColor, alpha, size, highlight),
        composer, 0,
    )
}
