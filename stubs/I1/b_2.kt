// Stub of the persisted installation entry.
package I1

data class b_2(
    @JvmField val a: String?,
    @JvmField val b: Int,
    @JvmField val c: String?,
    @JvmField val d: String?,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: String?
)
