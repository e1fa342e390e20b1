// Stub of the global key serialization registry: parses serializations into keys and serializes keys.
package j1

import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicReference

class o_2 {
    val a = AtomicReference(I(emptyMap(), emptyMap()))

    @Throws(GeneralSecurityException::class)
    fun a(serialization: C_2): P0.a_2 {
        val parser = a.get().b[G_2(C_2::class.java, serialization.b)]
            ?: throw GeneralSecurityException("No parser for " + serialization.a)
        return parser(serialization)
    }

    // A raw key gives back the serialization it keeps; other keys go through their class's serializer.
    @Throws(GeneralSecurityException::class)
    fun g(key: P0.a_2): C_2 {
        if (key is h_2) return key.serialization
        val serializer = a.get().serializers[key.javaClass]
            ?: throw GeneralSecurityException("No serializer for " + key.javaClass.name)
        return serializer(key)
    }

    companion object {
        @JvmField
        val b = o_2()
    }
}
