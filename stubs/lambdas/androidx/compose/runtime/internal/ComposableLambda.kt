// Stands in for androidx.compose.runtime.internal.rememberComposableLambda: with no Compose
// compiler the block is already the composable content, so it is returned as it is.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composable

@Suppress("UNUSED_PARAMETER")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: () -> Unit): @Composable () -> Unit = block
