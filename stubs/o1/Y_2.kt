// Stub of the key data message: type URL, value bytes and key material type.
package o1

import java.util.Objects

data class Y_2(
    private var typeUrl: String = "",
    private var value: ByteArray = ByteArray(0),
    private var materialType: X_2? = null
) {
    fun E(): String = typeUrl

    /**
     * The stored array itself, mutable, unlike protobuf's ByteString.
     */
    fun F(): ByteArray = value

    /**
     * Null when unset, where protobuf gives the zero value.
     */
    fun D(): X_2? = materialType

    // Compares by content, value bytes included.
    override fun equals(other: Any?): Boolean =
        other is Y_2 && typeUrl == other.typeUrl && value.contentEquals(other.value) && materialType == other.materialType

    override fun hashCode(): Int = Objects.hash(typeUrl, value.contentHashCode(), materialType)

    companion object {
        @JvmStatic
        fun G() = MessageBuilder(Y_2()) { it.copy() }

        @JvmStatic
        fun z(data: Y_2, typeUrl: String) {
            data.typeUrl = typeUrl
        }

        @JvmStatic
        fun A(data: Y_2, value: ByteArray) {
            data.value = value
        }

        @JvmStatic
        fun B(data: Y_2, materialType: X_2?) {
            data.materialType = materialType
        }
    }
}
