// Stub of a JSON library's reflection filter helper.
package S1


object g_2 {
    // A null check: returns the value (the reflection filters) or throws NullPointerException.
    fun e(value: Any?): Any = value ?: throw NullPointerException()
}
