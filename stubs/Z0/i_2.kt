// Stub of a task completion source: its task, and setResult to complete it.
package Z0

class i_2 {
    val task = o_2()

    fun setResult(result: Any?) {
        task.setResult(result)
    }
}
