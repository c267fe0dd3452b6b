/*
 * Tests LambdaDispatch kind 3, built from the text and g_2 over paragraph intrinsics whose
 * resolver lambda the test supplies. Calling it with a SpanStyle and a range resolves a typeface
 * through that lambda and puts a single TypefaceSpan over exactly that range. An immutable result
 * leaves the intrinsics' tracker list null, while a bare State result is pushed onto the list
 * ahead of older entries.
 */
package app.motion

import android.graphics.Typeface
import android.text.SpannableString
import androidx.compose.runtime.State
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import r.g_2

/** Body 3: the typeface span. */
@RunWith(RobolectricTestRunner::class)
class LambdaDispatchSpanTest {
    private val typeface = Typeface.create("serif", Typeface.BOLD)
    private val text = SpannableString("hello")

    /**
     * single() fails the test unless exactly one typeface span was added.
     */
    private fun span() = text.getSpans(0, text.length, TypefaceSpan::class.java).single()

    @Test
    fun spanOnRangeHoldsResolvedTypeface() {
        val intrinsics = AndroidParagraphIntrinsics { _, w, s, y ->
            assertEquals(listOf(FontWeight.Normal, FontStyle.Normal, FontSynthesis.All), listOf(w, s, y))
            TypefaceResult.Immutable(typeface)
        }
        // The range 1 to 4 covers "ell" of "hello".
        LambdaDispatch(text, 3, g_2(intrinsics))(SpanStyle(), 1, 4)
        assertSame(typeface, span().typeface)
        assertEquals(listOf(1, 4), listOf(text.getSpanStart(span()), text.getSpanEnd(span())))
        // An immutable result needs no tracking, so no list is started.
        assertNull(intrinsics.resolvedTypefaces)
    }

    @Test
    fun nonFinalResultHeadsTrackerList() {
        // A bare State, not TypefaceResult.Immutable, so the result counts as still changing.
        val loading = object : State<Any> { override val value: Any = typeface }
        val intrinsics = AndroidParagraphIntrinsics { _, _, _, _ -> loading }
        val older = TypefaceDirtyTrackerLinkedList(loading)
        intrinsics.resolvedTypefaces = older
        LambdaDispatch(text, 3, g_2(intrinsics))(SpanStyle(fontWeight = FontWeight(700)), 0, 5)
        // The new node heads the list and links to the older one.
        assertSame(older, intrinsics.resolvedTypefaces!!.next)
        // The span takes the State's current value even though the result is not final.
        assertSame(typeface, span().typeface)
    }
}
