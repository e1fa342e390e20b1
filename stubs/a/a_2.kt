// Stub of a small collections helper: v0 gives a Set of an array's items, in order.
package a

class a_2 {
    companion object {
        @JvmStatic
        fun <T> v0(array: Array<out T>): Set<T> = LinkedHashSet(array.asList())
    }
}
