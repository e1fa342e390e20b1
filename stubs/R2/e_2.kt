// Stub of a coroutine flow collector: takes each emitted value.
package R2

fun interface e_2 {
    suspend fun emit(value: Any?)
}
