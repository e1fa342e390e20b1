// Stub of a flow's safe collector: passes values on only from the collecting coroutine and until released.
package S2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class l_2(val collector: FlowCollector<Any?>, val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && coroutineContext == context) {
            "Flow invariant is violated: emission from another coroutine or after collection ended"
        }
        collector.emit(value)
    }

    fun m() {
        released = true
    }
}
