// Stub of a task continuation: h(task) runs once the task is complete and gives the next result.
package Z0

interface a_2 {
    fun h(task: h_2): Any?
}
