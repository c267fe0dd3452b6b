// Stands in for androidx.compose.ui.text.android.style.TypefaceSpan: the typeface it sets.
package androidx.compose.ui.text.android.style

import android.graphics.Typeface

class TypefaceSpan(val typeface: Typeface)
