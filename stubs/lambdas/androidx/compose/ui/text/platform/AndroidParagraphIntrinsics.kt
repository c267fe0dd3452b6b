// Stands in for androidx.compose.ui.text.platform's AndroidParagraphIntrinsics and
// TypefaceDirtyTrackerLinkedList, internal there: the resolver and the list of tracked results.
package androidx.compose.ui.text.platform

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily

class AndroidParagraphIntrinsics(val fontFamilyResolver: FontFamily.Resolver) {
    var resolvedTypefaces: TypefaceDirtyTrackerLinkedList? = null
}

class TypefaceDirtyTrackerLinkedList(resolveResult: State<Any>, val next: TypefaceDirtyTrackerLinkedList? = null) {
    val typeface = resolveResult.value as Typeface
}
