// Stub of a primitive wrapper: makes one primitive of its class for a keyset handle.
package j1

import app.secure.shared.SharedHandler

fun interface B_2 {
    fun b(handle: SharedHandler, factory: M1.g_2): Any?
}
