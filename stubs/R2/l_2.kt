// Stub of a flow's drop-while collector: drops values while the predicate holds, then passes all on.
package R2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class l_2(val state: Ref.BooleanRef, val collector: FlowCollector<Any?>, val predicate: H.q_2) : FlowCollector<Any?> {
    // state turns true at the first value the predicate rejects and stays so.
    override suspend fun emit(value: Any?) {
        if (state.element || !predicate(value)) {
            state.element = true
            collector.emit(value)
        }
    }
}
