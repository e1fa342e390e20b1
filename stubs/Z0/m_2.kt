// Stub of a task's listener queue: c(listener) queues a listener, runQueued(task) runs and drops the queued ones.
package Z0

import java.util.ArrayDeque

class m_2 {
    private val queue = ArrayDeque<l_2>()

    fun c(listener: l_2) {
        synchronized(queue) { queue.add(listener) }
    }

    fun runQueued(task: h_2) {
        while (true) {
            val listener = synchronized(queue) { queue.poll() } ?: return
            listener.onComplete(task)
        }
    }
}
