/*
 * Plain JUnit tests, run without Robolectric, for LambdaDispatch kinds 0 to 2 driven through a
 * test Composer. Kind 0 composes content with LocalContentColor and LocalTextStyle taken from a
 * colour State and skips a repeated argument; kind 1 keeps its indication modifier while the
 * indication instance stays the same; kind 2 feeds a drag event to a DragGestureNode and a
 * VelocityTracker, or drops it when the node refuses.
 */
package app.motion

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationModifier
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import org.junit.Assert.*
import org.junit.Test

/** Bodies 0 to 2: the composable ones and the drag one. */
class LambdaDispatchTest {
    /**
     * JUnit makes a new test object per test, so each test starts with a fresh composer, while
     * passes within one test share it and can skip.
     */
    private val composer = Composer()

    /** One pass of a(t, b)(p1), the 0x10 bit saying the caller's other parameter is unchanged. */
    private fun pass(t: Int, a: Any?, b: Any?, p1: Any?) = composer.compose { LambdaDispatch(a, t, b)(p1, composer, 0x10) }

    @Test
    fun contentSeesProvidedLocalsAndSameArgumentSkips() {
        val packed = 0xFF3366CC_00000000UL
        // One packed value must come back both as the Color local and as TextColor.create's style,
        // so both locals are fed from this State.
        val color = object : State<Color> { override val value = Color(packed) }
        val seen = mutableListOf<Any?>()
        val content: (Any?) -> Unit = { seen.addAll(listOf(it, LocalContentColor.current, LocalTextStyle.current)) }
        pass(0, color, content, "x")
        // Same argument "x", so this pass is expected to skip and add nothing.
        pass(0, color, content, "x")
        assertEquals(listOf("x", Color(packed), TextColor.create(packed)), seen)
        pass(0, color, content, "y")
        // A new argument recomposes, and its first recorded entry lands at index 3.
        assertEquals("y", seen[3])
    }

    @Test
    fun sameIndicationInstanceKeepsModifier() {
        var instance = Any()
        val indication = object : Indication {
            override fun rememberUpdatedInstance(interactionSource: InteractionSource) = instance
        }
        val source = object : InteractionSource {}
        val first = pass(1, indication, source, null)
        // Same indication instance, so the very same modifier object comes back.
        assertSame(first, pass(1, indication, source, null))
        instance = Any()
        // A new instance yields a new IndicationModifier that holds it.
        assertSame(instance, (pass(1, indication, source, null) as IndicationModifier).indicationInstance)
    }

    /**
     * Unconfined runs launched coroutines at once in the caller, so their effects are visible as
     * soon as drag returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val tracker = VelocityTracker()
    private val down = PointerInputChange(Offset(5f, 0f))

    private fun drag(node: DragGestureNode) =
        LambdaDispatch(node, 2, tracker)(down, PointerInputChange(Offset(30f, 0f)), Offset(10f, 0f))

    @Test
    fun allowedDragListensOnceAndSendsStart() {
        val started = mutableListOf<Offset>()
        val node = DragGestureNode({ true }, scope) { started += it }
        drag(node)
        drag(node)
        // Offset(20, 0) equals the new position 30 less the drag amount 10, sent once for each
        // drag.
        assertEquals(listOf(Offset(20f, 0f), Offset(20f, 0f)), started)
        // Two drags but one child job: the listener is launched only once.
        assertEquals(1, scope.coroutineContext.job.children.count())
        assertTrue(node.isListeningForEvents)
        // The down position is added once per drag.
        assertEquals(listOf(down.position, down.position), tracker.positions)
    }

    @Test
    fun refusedDragSendsNothing() {
        // The permit check refuses, and the callback fails the test if it is ever called.
        val node = DragGestureNode({ false }, scope) { fail() }
        drag(node)
        assertNull(node.channel)
        assertFalse(node.isListeningForEvents)
        // A refused drag makes no channel, starts no listening and adds nothing to the tracker.
        assertTrue(tracker.positions.isEmpty())
    }
}
