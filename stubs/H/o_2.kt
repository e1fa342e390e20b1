// Stub of a flow builder's block: a suspend action run against a collector.
package H

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

fun interface o_2 {
    suspend fun run(collector: FlowCollector<Any?>)

    // Runs the action in the caller's continuation: its result, or the suspended marker.
    fun f(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (this::run).startCoroutineUninterceptedOrReturn(collector, continuation)
}
