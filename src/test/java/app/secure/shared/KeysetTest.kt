/*
 * Tests SharedHandler as a keyset handle. It is built from keyset messages made by key and keyset,
 * and the tests check the entries, round trip, description, primitive wrapping and validation.
 * Parameter builders for two key kinds are also covered. The parser registry, wrapper registry and
 * validation flag are process-wide, so their values are saved when the test object is made and
 * restored after each test. A test that registers something therefore cannot affect the next one.
 * Most failures are checked by their exact GeneralSecurityException or IllegalStateException
 * message.
 */
package app.secure.shared

import j1.A_2
import j1.B_2
import j1.C_2
import j1.G_2
import j1.I
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import o1.X_2
import o1.Z_2
import o1.f0_2
import o1.g0_2
import o1.t0_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class KeysetTest {
    private val url = "type.test/AesKey"
    private val savedFlag = e1.a_2.a.a.get()
    private val savedParsers = j1.o_2.b.a.get()
    private val savedWrappers = j1.n_2.b.a.get()
    /**
     * A parser registered for url that throws "bad key" for every key, used to make entry parsing
     * fail.
     */
    private val badParser = I(emptyMap(), mapOf(G_2(C_2::class.java, url) to { _: C_2 -> throw GeneralSecurityException("bad key") }))

    /**
     * Restores the saved globals so a registration or flag set in one test does not leak into the
     * next.
     */
    @After
    fun reset() {
        e1.a_2.a.a.set(savedFlag)
        j1.o_2.b.a.set(savedParsers)
        j1.n_2.b.a.set(savedWrappers)
    }

    /**
     * The key material is one byte holding the id. A RAW prefix gets no id requirement (null), and
     * every other prefix is given the id itself.
     */
    private fun key(id: Int, status: Z_2 = Z_2.ENABLED, prefix: t0_2 = t0_2.TINK, type: X_2 = X_2.SYMMETRIC): f0_2 {
        val raw = j1.h_2(C_2.a(url, byteArrayOf(id.toByte()), type, prefix, if (prefix == t0_2.RAW) null else id))
        return SharedHandler.toKeysetEntry(raw, status, id)
    }

    /**
     * Keys are appended in argument order, and the primary id is set last. That id need not belong
     * to any key.
     */
    private fun keyset(primaryId: Int, vararg keys: f0_2): g0_2 {
        val builder = g0_2.F()
        for (key in keys) {
            builder.e()
            g0_2.A(builder.g, key)
        }
        builder.e()
        g0_2.z(builder.g, primaryId)
        return builder.b()
    }

    /**
     * Runs block, expects a throwable of type T, and returns its message.
     */
    private inline fun <reified T : Throwable> fails(noinline block: () -> Any?): String =
        assertThrows(T::class.java) { block() }.message!!

    /**
     * Builds a handle from the keyset and asks for a String primitive, expecting it to fail.
     */
    private fun primitiveFailure(keyset: g0_2) =
        fails<GeneralSecurityException> { SharedHandler.fromKeyset(keyset).getPrimitive(String::class.java) }

    @Test
    fun fromKeysetGivesEntriesKeysetAndDescription() {
        val keyset = keyset(5, key(5), key(7, Z_2.DISABLED, t0_2.RAW))
        val handle = SharedHandler.fromKeyset(keyset)
        // The primary entry is looked up by id 5, not by position.
        assertEquals(5, handle.getPrimaryEntry().d)
        // Entries keep keyset order, so index 1 is key 7.
        assertEquals(Z_2.DISABLED, handle.getKeysetEntry(1).b)
        assertEquals(keyset, handle.toKeyset())
        assertEquals(
            "Keyset{primaryKeyId=5, keys=[Key{id=5, status=ENABLED, typeUrl=$url, prefix=TINK}, " +
                "Key{id=7, status=DISABLED, typeUrl=$url, prefix=RAW}]}",
            handle.toString()
        )
    }

    @Test
    fun getPrimitiveUsesTheRegisteredWrapper() {
        val handle = SharedHandler.fromKeyset(keyset(7, key(5), key(7)))
        // With no wrapper registered for String, getPrimitive fails before any wrapping.
        assertEquals("No wrapper found for class java.lang.String", fails<GeneralSecurityException> { handle.getPrimitive(String::class.java) })
        // The registered wrapper builds its result from the handle's primary entry.
        j1.n_2.b.a.set(A_2(mapOf(String::class.java to B_2 { h, _ -> "primary " + h.getPrimaryEntry().d })))
        assertEquals("primary 7", handle.getPrimitive(String::class.java))
    }

    @Test
    fun keySizeAndVariantBuildParameters() {
        // Kind 22 accepts 32 as a key size and later rejects 48. Kind 1 accepts 48 and later
        // rejects 16.
        val aes = SharedHandler(22, true)
        aes.checkKeySize(32)
        aes.helper = g1.c_2.TINK
        assertEquals(g1.d_2(32, g1.c_2.TINK), aes.buildVariantParams())
        val siv = SharedHandler(1, true)
        // buildAesSivParams checks the key size first, then the variant, so each message appears
        // only while that part is missing.
        assertEquals("Key size is not set", fails<GeneralSecurityException> { siv.buildAesSivParams() })
        siv.checkKeySize(48)
        assertEquals("Variant is not set", fails<GeneralSecurityException> { siv.buildAesSivParams() })
        siv.helper = b1.i_2.NO_PREFIX
        assertEquals(b1.s_2(48, b1.i_2.NO_PREFIX), siv.buildAesSivParams())
        fails<InvalidAlgorithmParameterException> { aes.checkKeySize(48) }
        fails<InvalidAlgorithmParameterException> { siv.checkKeySize(16) }
    }

    @Test
    fun getPrimitiveChecksTheKeyset() {
        // The three checks fail in turn: no ENABLED key, a primary id 9 with no key, and a key
        // with an unknown prefix.
        assertEquals("keyset must contain at least one ENABLED key", primitiveFailure(keyset(5, key(5, Z_2.DISABLED))))
        assertEquals("keyset doesn't contain a valid primary key", primitiveFailure(keyset(9, key(5))))
        assertEquals("key 5 has unknown prefix", primitiveFailure(keyset(5, key(5, prefix = t0_2.UNKNOWN_PREFIX))))
        // Public keys alone need no primary.
        assertTrue(primitiveFailure(keyset(9, key(5, type = X_2.ASYMMETRIC_PUBLIC))).startsWith("No wrapper found"))
    }

    @Test
    fun statusesAndParsingDecideWhichEntriesAreUsable() {
        // Of the five statuses in declaration order, only the first and last are unusable.
        assertEquals(listOf(false, true, true, true, false), Z_2.values().map { SharedHandler.isUsableStatus(it) })
        val unknown = SharedHandler.fromKeyset(keyset(5, key(5), key(6, Z_2.UNKNOWN_STATUS)))
        // Building the handle succeeds, and the wrong status is reported only when entry 1 is
        // read.
        assertEquals("Keyset-Entry at position 1 has wrong status", fails<IllegalStateException> { unknown.getKeysetEntry(1) })
        // With no parser registered the key is kept raw; a parser that fails marks the entry.
        assertTrue(unknown.getKeysetEntry(0).a() is j1.h_2)
        j1.o_2.b.a.set(badParser)
        val failed = SharedHandler.fromKeyset(keyset(5, key(5), key(6)))
        // With badParser registered, building still succeeds, and the parse failure shows up when
        // the entry is read.
        assertEquals("Keyset-Entry at position 1 didn't parse correctly", fails<IllegalStateException> { failed.getKeysetEntry(1) })
        // getPrimitive reports the first entry that failed to parse, which is index 0.
        assertEquals(
            "Key parsing of key with index 0 and type_url $url failed, unable to get primitive",
            fails<GeneralSecurityException> { failed.getPrimitive(String::class.java) }
        )
    }

    @Test
    fun validationFlagRefusesBadKeysets() {
        val bad = listOf(keyset(5, key(5), key(5)), keyset(9, key(5)), keyset(5, key(5), key(6, Z_2.UNRECOGNIZED)))
        // With the flag off, none of these keysets is refused when built.
        bad.forEach { SharedHandler.fromKeyset(it) }
        e1.a_2.a.a.set(true)
        // With the flag on, fromKeyset itself refuses each one, for a duplicate id, a missing
        // primary and an unrecognized status.
        val messages = bad.map { fails<GeneralSecurityException> { SharedHandler.fromKeyset(it) } }
        assertTrue(messages[0].startsWith("KeyID 5 is duplicated in the keyset"))
        assertTrue(messages[1].startsWith("Primary key id not found in keyset"))
        assertTrue(messages[2].startsWith("Parsing of a single key failed (wrong status)"))
        j1.o_2.b.a.set(badParser)
        // When the flag is set, the parser's own exception comes straight out of fromKeyset.
        assertEquals("bad key", fails<GeneralSecurityException> { SharedHandler.fromKeyset(keyset(5, key(5))) })
    }
}
