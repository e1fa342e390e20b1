// Stub of a flow's transform-while collector: emits through the transform until it answers false.
package v2

import kotlinx.coroutines.flow.FlowCollector

class n_2(val transform: H.p_2, val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    // A false answer aborts the upstream with this collector as owner.
    override suspend fun emit(value: Any?) {
        if (!transform(collector, value)) throw S2.a_2(this)
    }
}
