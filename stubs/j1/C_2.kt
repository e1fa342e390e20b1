// Stub of a key's serialization: type URL, its identifier, value, material type, prefix type and id requirement.
package j1

import o1.X_2
import o1.t0_2

class C_2 private constructor(
    val a: String,
    val b: String,
    val c: ByteArray,
    val d: X_2?,
    val e: t0_2,
    val idRequirement: Int?
) {
    /**
     * No check that idRequirement fits the prefix type, unlike Tink.
     */
    companion object {
        // The identifier parsers are looked up by is the type URL itself, a String comparing by content.
        @JvmStatic
        fun a(typeUrl: String, value: ByteArray, materialType: X_2?, prefix: t0_2, idRequirement: Int?): C_2 =
            C_2(typeUrl, typeUrl, value, materialType, prefix, idRequirement)
    }
}
