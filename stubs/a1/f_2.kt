// Stub of a keyset entry: the key, its status, id, whether it is primary and whether its parsing failed.
package a1

import o1.Z_2

class f_2(private val key: P0.a_2, val b: Z_2, val d: Int, val e: Boolean, val f: Boolean) {
    // The status object; null for a status that is not usable.
    val c: c_2? = when (b) {
        Z_2.ENABLED -> c_2.c
        Z_2.DISABLED -> c_2.d
        Z_2.DESTROYED -> c_2.e
        else -> null
    }

    fun a(): P0.a_2 = key
}
