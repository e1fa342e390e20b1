// Stub of a task completion listener: g(task) runs once the task is complete.
package Z0

interface c_2 {
    fun g(task: h_2)
}
