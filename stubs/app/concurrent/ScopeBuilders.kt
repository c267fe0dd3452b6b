/*
 * Stand-in for the coroutine builders (kotlinx.coroutines.launch): launch runs a two-argument
 * suspend task on the scope, handing it the new coroutine as a TaskScope and its continuation.
 * The mask marks which of context and start were left out.
 */
package concurrent

import continuations.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ScopeBuilders {
    @JvmStatic
    fun launch(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart?, task: Function2<Any?, Any?, Any?>, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            val taskScope = TaskScope(coroutineContext)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> task.invoke(taskScope, Continuation(continuation)) }
        }
}
