/*
 * A single-constant enum runs each task immediately on the calling thread.
 */
package future.bridge

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
    override fun toString() = "DirectExecutor"
}
