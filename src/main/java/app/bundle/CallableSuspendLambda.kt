/*
 * Lets a Callable be invoked as a suspend function, running call() directly on the calling
 * coroutine's thread.
 */
package app.bundle

import java.util.concurrent.Callable

class CallableSuspendLambda(private val callable: Callable<*>) {


    suspend operator fun invoke(): Any? = callable.call()

}
