// Stub of a flow's drop-while predicate.
package H

fun interface q_2 {
    suspend operator fun invoke(value: Any?): Boolean
}
