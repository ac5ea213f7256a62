/*
 * Exposes a coroutine Job as a ListenableFuture: result, state and listeners all live in the
 * SettableFuture, and the Job only drives how it ends. A successful result must be set on
 * underlying before the job completes, or the completion handler's check fails. Cancelling the
 * future doesn't touch the job.
 */
package future.bridge

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture as a_2
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job as e1_2
import kotlinx.coroutines.Job as j1_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@OptIn(InternalCoroutinesApi::class)
class JobFuture<R>(
    val job: e1_2,
    val underlying: SettableFuture<R> = SettableFuture.create()
) : a_2<R> {

    /**
     * With onCancelling false and invokeImmediately true, the handler runs once the job has fully
     * completed, and at once if it already has.
     */
    init {
        (job as j1_2).invokeOnCompletion(false, true, FutureCompletionHandler(this))
    }

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun addListener(runnable: Runnable, executor: Executor) = underlying.addListener(runnable, executor)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isDone(): Boolean = underlying.isDone
}
