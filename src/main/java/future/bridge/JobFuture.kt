package future.bridge

import coroutines.e1_2
import coroutines.j1_2
import d2.c_2
import z6.a_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class JobFuture<R>(
    val job: e1_2,
    val underlying: c_2<R> = c_2()
) : a_2<R> {

    /**
     * Hooked up at construction; job must be a j1_2 or this cast throws.
     */
    init {
        (job as j1_2).Y(false, true, FutureCompletionHandler(this))
    }

    override fun isCancelled(): Boolean = underlying.n is d2.a_2.c_2

    /**
     * Only underlying is cancelled; job is not touched here.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun d(runnable: Runnable, executor: Executor) = underlying.d(runnable, executor)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isDone(): Boolean = underlying.isDone
}
