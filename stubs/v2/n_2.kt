// Stub of a flow's transform-while collector: emits through the transform until it answers false.
package v2

class n_2(val transform: H.p_2, val collector: R2.e_2) : R2.e_2 {
    // A false answer aborts the upstream with this collector as owner.
    override suspend fun emit(value: Any?) {
        if (!transform.a(collector, value)) throw S2.a_2(this)
    }
}
