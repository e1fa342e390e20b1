// Stub of the global primitive wrapper registry.
package j1

import java.util.concurrent.atomic.AtomicReference

class n_2 {
    val a = AtomicReference(A_2(emptyMap()))

    companion object {
        @JvmField
        val b = n_2()
    }
}
