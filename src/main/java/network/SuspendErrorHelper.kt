package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

object SuspendErrorHelper {
    // Suspends and resumes the continuation with the exception through the default dispatcher.
    @JvmStatic
    fun resumeWithFailure(t: Exception,continuation: Continuation<Any?>): Any {
        // The failure is resumed through a dispatch, so the caller gets COROUTINE_SUSPENDED first
        // and only then the exception.
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(t)
        })
        return COROUTINE_SUSPENDED
    }
}
