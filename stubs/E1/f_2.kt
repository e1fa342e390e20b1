// Stub of an executor that runs each command at once, on the calling thread.
package E1

import java.util.concurrent.Executor

enum class f_2 : Executor {
    g;

    override fun execute(command: Runnable) {
        command.run()
    }
}
