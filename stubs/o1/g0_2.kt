// Stub of the keyset message: its keys in order and the primary key id.
package o1

import java.util.Collections

data class g0_2(private var keys: ArrayList<f0_2> = ArrayList(), private var primaryKeyId: Int = 0) {
    fun C(): Int = keys.size

    fun D(): List<f0_2> = Collections.unmodifiableList(keys)

    fun B(index: Int): f0_2 = keys[index]

    fun E(): Int = primaryKeyId

    companion object {
        @JvmStatic
        fun F() = MessageBuilder(g0_2()) { it.copy(keys = ArrayList(it.keys)) }

        @JvmStatic
        fun A(keyset: g0_2, key: f0_2) {
            keyset.keys.add(key)
        }

        @JvmStatic
        fun z(keyset: g0_2, primaryKeyId: Int) {
            keyset.primaryKeyId = primaryKeyId
        }
    }
}
