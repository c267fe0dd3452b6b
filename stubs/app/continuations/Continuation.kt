/* Stand-in for a continuation: it is a Kotlin Continuation, resuming the one it wraps. */
package continuations

import kotlin.coroutines.CoroutineContext

open class Continuation(@JvmField val completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        completion!!.resumeWith(result)
    }
}
