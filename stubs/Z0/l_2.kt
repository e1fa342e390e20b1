// Stub of a task listener: runs the continuation on the executor and completes next with its result,
// or fails next with what it threw.
package Z0

import java.util.concurrent.Executor

class l_2(val continuation: a_2, val executor: Executor, val next: o_2) {
    fun onComplete(task: h_2) {
        executor.execute {
            val result = try {
                continuation.h(task)
            } catch (e: Exception) {
                // Unlike Play services, wrapped failures stay wrapped here.
                next.setException(e)
                return@execute
            }
            next.setResult(result)
        }
    }
}
