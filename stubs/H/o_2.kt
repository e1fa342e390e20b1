// Stub of a flow builder's block: a suspend action run against a collector.
package H

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

fun interface o_2 {
    suspend fun run(collector: R2.e_2)

    // Runs the action in the caller's continuation: its result, or the suspended marker.
    fun f(collector: R2.e_2, continuation: Continuation<Any?>): Any? =
        (this::run).startCoroutineUninterceptedOrReturn(collector, continuation)
}
