// Stub of a task that is completed once, with setResult or setException; b its listeners, run when it
// completes or by n() once it has.
package Z0

class o_2 : h_2() {
    val b = m_2()
    private var complete = false
    private var result: Any? = null
    private var failure: Exception? = null

    @Synchronized
    override fun e(): Boolean = complete && failure == null

    // A failed task throws its failure wrapped, an unfinished one IllegalStateException.
    @Synchronized
    override fun c(): Any? {
        check(complete) { "Task is not yet complete" }
        // Play services throws RuntimeExecutionException here; this stub throws a plain
        // RuntimeException.
        failure?.let { throw RuntimeException(it) }
        return result
    }

    fun setResult(result: Any?) = finish(result, null)

    fun setException(failure: Exception) = finish(null, failure)

    fun n() {
        if (synchronized(this) { complete }) b.runQueued(this)
    }

    private fun finish(value: Any?, e: Exception?) {
        synchronized(this) {
            // Play services throws DuplicateTaskCompletionException instead.
            check(!complete) { "Task is already complete" }
            complete = true
            result = value
            failure = e
        }
        b.runQueued(this)
    }
}
