// Stub of a null check helper.
package J0

object s_2 {
    @JvmStatic
    fun <T> e(value: T?): T = value ?: throw NullPointerException()
}
