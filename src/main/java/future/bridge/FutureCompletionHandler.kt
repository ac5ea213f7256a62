/*
 * Mirrors how a job ended onto its JobFuture's settable future: cancellation cancels it, failure
 * sets the cause if present, success only checks it's already done.
 */
package future.bridge

import java.util.concurrent.CancellationException

class FutureCompletionHandler<R>(
    val jobFuture: JobFuture<R>
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        if (e == null) {
            require(jobFuture.underlying.isDone)
        } else if (e is CancellationException) {
            jobFuture.underlying.cancel(true)
        } else {
            jobFuture.underlying.setException(e.cause ?: e)
        }
    }
}
