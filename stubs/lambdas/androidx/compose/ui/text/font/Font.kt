// Stands in for androidx.compose.ui.text.font: FontFamily with its Resolver, FontWeight,
// FontStyle, FontSynthesis and TypefaceResult (internal there), as far as LambdaDispatch goes.
package androidx.compose.ui.text.font

import androidx.compose.runtime.State

sealed class FontFamily {
    fun interface Resolver {
        fun resolve(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: FontStyle, fontSynthesis: FontSynthesis): State<Any>
    }
}

class FontWeight(val weight: Int) { companion object { val Normal = FontWeight(400) } }

class FontStyle(val value: Int) { companion object { val Normal = FontStyle(0) } }

class FontSynthesis(val value: Int) { companion object { val All = FontSynthesis(3) } }

/** A final result is Immutable; any other State<Any> is one still loading. */
sealed interface TypefaceResult : State<Any> { class Immutable(override val value: Any) : TypefaceResult }
