// Stub of a task completion source: a the task, b(result) completes it.
package Z0

class i_2 {
    val a = o_2()

    fun b(result: Any?) {
        a.d(result)
    }
}
