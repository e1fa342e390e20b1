// Stub of the keyset describer: the primary id and each key's id, status, type URL and prefix, no key values.
package a1

import o1.g0_2

object j_2 {
    @JvmStatic
    fun a(keyset: g0_2): String = keyset.D().joinToString(", ", "Keyset{primaryKeyId=" + keyset.E() + ", keys=[", "]}") {
        "Key{id=" + it.E() + ", status=" + it.G() + ", typeUrl=" + it.D().E() + ", prefix=" + it.F() + "}"
    }
}
