// Stub of a flow's drop-while predicate.
package H

fun interface q_2 {
    suspend fun a(value: Any?): Boolean
}
