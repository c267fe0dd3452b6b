/*
 * Packs four three-argument bodies into one function object: kind picks the body, and first and
 * second hold what that body captures. Kind 0 wraps composable content with a color and text style
 * taken from a color state. Kind 1 returns a remembered indication modifier. Kind 2 begins a drag
 * once slop is passed. Every other kind resolves a typeface and sets it on a Spannable range.
 */
package app.motion

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import r.g_2

/**
 * Runs one of four three-argument bodies chosen by kind; the types of first and second depend on
 * kind.
 */
class LambdaDispatch(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Arguments and fields are cast without checks, so pairing a kind with the wrong types throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
        0 -> {
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the low bits do not yet record whether p1 changed, the composer is asked, and
                // 4 (changed) or 2 (unchanged) is merged in.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composer.changed(p1)) 0x4 else 0x2)
                }
                // Example: changed 0 with p1 unchanged becomes 2, and 2 and 0x13 is 2, not 0x12,
                // so the body runs. The group is skipped only when the masked bits equal 0x12 and
                // the composer is skipping.
                if (changed and 0x13 != 0x12 || !composer.skipping) {
                    // The same packed color feeds both LocalContentColor and the text style,
                    // keeping the two consistent.
                    val color = (first as State<Color>).value.value
                    CompositionLocalProvider(
                        LocalContentColor provides Color(color),
                        LocalTextStyle provides TextColor.create(color),
                        content = rememberComposableLambda(552528968, true) {
                            (second as @Composable (Any?) -> Unit)(p1)
                        }
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
        1 -> {
                val composer = p2 as Composer
                composer.startReplaceableGroup(-353972293)
                val instance = (first as Indication).rememberUpdatedInstance(second as InteractionSource)
                // Keyed on instance, so a new IndicationModifier is built only when
                // rememberUpdatedInstance returns a different instance.
                val modifier = remember(instance) { IndicationModifier(instance) }
                composer.endReplaceableGroup()
                return modifier
            }
        2 -> {
                val down = p1 as PointerInputChange
                val slopTriggerChange = p2 as PointerInputChange
                val postSlopOffset = p3 as Offset
                val that = first as DragGestureNode
                if (that.canDrag.invoke(down)) {
                    if (!that.isListeningForEvents) {
                        // The channel is created lazily with unlimited capacity. processDragEvents
                        // is launched only while isListeningForEvents is false, so repeated drags
                        // reuse one consumer.
                        if (that.channel == null) that.channel = Channel(Channel.UNLIMITED)
                        that.isListeningForEvents = true
                        that.coroutineScope.launch { that.processDragEvents() }
                    }
                    (second as VelocityTracker).addPointerInputChange(down)
                    // Example: a slop position of (30, 0) with a post-slop offset of (8, 0) gives
                    // a start of (22, 0).
                    val dragStartedOffset = slopTriggerChange.position - postSlopOffset
                    that.channel?.trySend(DragEvent.DragStarted(dragStartedOffset))
                }
                return Unit
            }
        else -> {
                // p2 and p3 are the range the span covers. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside it.
                val spanStyle = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                val font = spanStyle.fontFamily
                // Missing attributes fall back to normal weight, normal style and full synthesis.
                // A null family is passed to the resolver as is.
                val weight = spanStyle.fontWeight ?: FontWeight.Normal
                val style = spanStyle.fontStyle ?: FontStyle.Normal
                val variant = spanStyle.fontSynthesis ?: FontSynthesis.All
                val intrinsics = (second as g_2).e as AndroidParagraphIntrinsics
                val resolved = intrinsics.fontFamilyResolver.resolve(font, weight, style, variant)
                // Non-final results are tracked so the text can be re-laid out once the font loads
                val typeface = if (resolved is TypefaceResult.Immutable) {
                    resolved.value
                } else {
                    // Each non-immutable result is pushed onto the head of
                    // intrinsics.resolvedTypefaces, with the old head as its next link.
                    val tracker = TypefaceDirtyTrackerLinkedList(resolved, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = tracker
                    tracker.typeface
                } as Typeface
                (first as Spannable).setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return Unit
            }
        }
    }
}
