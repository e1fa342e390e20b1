// Stub of the global keyset configuration: a.a is the flag "validate keysets on parsing", off by default.
package e1

import java.util.concurrent.atomic.AtomicBoolean

class a_2 {
    val a = AtomicBoolean(false)

    companion object {
        @JvmField
        val a = a_2()
    }
}
