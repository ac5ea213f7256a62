// CancellableContinuationImpl and getResult() are published but internal in kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl
import okhttp3.Call
import okhttp3.ResponseBody
import retrofit2.Call as ApiCall
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Each invoke builds a fresh OkHttpCall from the request factory, the call arguments, the call
 * factory and the response converter. It then passes that call to the subclass's adapt, whose
 * result is what the service method returns.
 */
abstract class HttpServiceMethod<ResponseT, ReturnT>(
        val requestFactory: RequestFactory,
        val callFactory: Call.Factory,
        val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethodBase<ReturnT>() {

    final override fun invoke(args: Array<Any>): ReturnT {
        val call = OkHttpCall(requestFactory, args, callFactory,responseConverter)

        return adapt(call, args)
    }

    abstract fun adapt(call: ApiCall<ResponseT>, args: Array<Any>): ReturnT

    /**
     * Non-suspending variant: the caller gets whatever the CallAdapter turns the call into, and
     * args are not read.
     */
    class CallAdapted<ResponseT, ReturnT>(
            requestFactory: RequestFactory,
            callFactory: Call.Factory,
            responseConverter: Converter<ResponseBody, ResponseT> ,
            val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any>): ReturnT {
            return callAdapter.adapt(call)
        }
    }

    /**
     * Suspending variant that completes the caller's coroutine through BodyCallback.
     */
    class SuspendForBody<ResponseT>(
            requestFactory: RequestFactory,
            callFactory: Call.Factory,
            responseConverter: Converter<ResponseBody, ResponseT>,
            val callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>,
            isNullable: Boolean
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any>): Any? {
            val apiCall = callAdapter.adapt(call)
            // A suspend function receives its Continuation as its last argument, so args must be
            // non-empty and end with one.
            val continuation = args[args.size -1] as Continuation<Any?>

            return try {

                // resume mode 1: cancellable
                val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
                // Registered before enqueue, so cancelling the coroutine also cancels the
                // in-flight HTTP call.
                cancellable.invokeOnCancellation { apiCall.cancel() }
                apiCall.enqueue(BodyCallback(cancellable))
                // Returns COROUTINE_SUSPENDED while the call is pending, or the value directly if
                // the callback has already resumed the continuation; both are valid returns from a
                // suspend function.
                cancellable.getResult()

            } catch (e: Exception) {
                // An exception thrown during setup, for example by enqueue, is not rethrown here.
                // It is delivered to the caller later on Dispatchers.Default, and this returns
                // COROUTINE_SUSPENDED.
                SuspendErrorHelper.resumeWithFailure(e, continuation)
            }
        }
    }

    /**
     * Same flow as SuspendForBody, but the continuation is completed through ResponseCallback
     * instead of BodyCallback.
     */
    class SuspendForResponse<ResponseT>(
            requestFactory: RequestFactory,
            callFactory: Call.Factory,
            responseConverter: Converter<ResponseBody, ResponseT>,
            val callAdapter: CallAdapter<ResponseT, ApiCall<ResponseT>>
    ) : HttpServiceMethod<ResponseT, Any?>(requestFactory, callFactory, responseConverter) {

        override fun adapt(call: ApiCall<ResponseT>, args: Array<Any>): Any? {
            val apiCall = callAdapter.adapt(call)
            val continuation = args[args.size -1] as Continuation<Any?>
            return try {
                // resume mode 1: cancellable
                val cancellable = CancellableContinuationImpl(continuation.intercepted(), 1)
                // Cancelling the coroutine cancels the underlying call.
                cancellable.invokeOnCancellation { apiCall.cancel() }
                apiCall.enqueue(ResponseCallback(cancellable))
                cancellable.getResult()

            } catch (e: Exception) {
                SuspendErrorHelper.resumeWithFailure(e, continuation)
            }
        }
    }
}
