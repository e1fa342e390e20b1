// Stub of a flow's transform-while step: emits what it likes for a value, true to go on.
package H

fun interface p_2 {
    suspend fun a(collector: R2.e_2, value: Any?): Boolean
}
