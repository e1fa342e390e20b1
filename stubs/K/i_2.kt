// Stub of the registration statuses: the ints 1..5, 0 being none.
package K

object i_2 {
    @JvmStatic
    fun b(status: Int): Int = status - 1

    @JvmStatic
    fun c(count: Int): IntArray = IntArray(count) { it + 1 }
}
