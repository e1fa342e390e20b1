// Stub of the keyset's key message: key data, id, prefix type and status.
package o1

data class f0_2(
    private var keyData: Y_2? = null,
    private var keyId: Int = 0,
    private var prefixType: t0_2 = t0_2.UNKNOWN_PREFIX,
    private var status: Z_2 = Z_2.UNKNOWN_STATUS
) {
    // Unset key data reads as empty data, as H() tells apart.
    fun D(): Y_2 = keyData ?: Y_2()

    fun E(): Int = keyId

    fun F(): t0_2 = prefixType

    fun G(): Z_2 = status

    fun H(): Boolean = keyData != null

    companion object {
        @JvmStatic
        fun I() = MessageBuilder(f0_2()) { it.copy() }

        @JvmStatic
        fun z(key: f0_2, keyData: Y_2) {
            key.keyData = keyData
        }

        @JvmStatic
        fun A(key: f0_2, prefixType: t0_2) {
            key.prefixType = prefixType
        }

        @JvmStatic
        fun B(key: f0_2, status: Z_2) {
            key.status = status
        }

        @JvmStatic
        fun C(key: f0_2, keyId: Int) {
            key.keyId = keyId
        }
    }
}
