// Stands in for androidx.compose.foundation.interaction.InteractionSource: the type only.
package androidx.compose.foundation.interaction

interface InteractionSource
