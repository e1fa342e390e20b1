// Stub of a keyset entry's status object; c is the one for ENABLED.
package a1

class c_2 private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val c = c_2("ENABLED")

        @JvmField
        val d = c_2("DISABLED")

        @JvmField
        val e = c_2("DESTROYED")
    }
}
