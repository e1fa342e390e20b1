// Stub of the continuation for a sent message's task: gives the task's result (its failure throws).
package app.secure.shared

enum class d_2 : Z0.a_2 {
    g;

    override fun h(task: Z0.h_2): Any? = task.c()
}
