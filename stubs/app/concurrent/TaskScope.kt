/* Stand-in for a task scope: it is a kotlinx CoroutineScope over the given context. */
package concurrent

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TaskScope(override val coroutineContext: CoroutineContext) : CoroutineScope
