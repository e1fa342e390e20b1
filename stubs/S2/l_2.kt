// Stub of a flow's safe collector: passes values on only from the collecting coroutine and until released.
package S2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class l_2(val collector: R2.e_2, val context: CoroutineContext) : R2.e_2 {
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
