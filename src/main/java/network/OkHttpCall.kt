/*
 * Wraps one OkHttp call as a retrofit2.Call. The raw call is built lazily under the object's lock
 * from requestFactory and args. markExecuted lets each instance run only once, through execute or
 * enqueue, and every response goes through parseResponse. cancel may come before the raw call
 * exists, and clone gives a new unexecuted call over the same inputs.
 */
package network

import okhttp3.Call
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

/**
 * The call a service method hands to its adapter. The request is built from requestFactory and the
 * arguments only when first needed and goes out through callFactory; a successful body is read
 * with responseConverter, any other response keeps its body as the error body.
 */
class OkHttpCall<T>(
    private val requestFactory: RequestFactory,
    private val args: Array<Any>,
    private val callFactory: Call.Factory,
    private val responseConverter: Converter<ResponseBody, T>
) : retrofit2.Call<T> {

    @Volatile
    private var canceled = false
    private var executed = false
    private var rawCall: Call? = null

    @Synchronized
    private fun rawCall(): Call =
        rawCall ?: callFactory.newCall(requestFactory.create(args)).also {
            rawCall = it
            // Honors a cancel that arrived before the raw call existed; a later cancel finds
            // rawCall set and cancels it directly.
            if (canceled) it.cancel()
        }

    @Synchronized
    private fun markExecuted() {
        // A second execute or enqueue on the same instance fails with IllegalStateException.
        check(!executed) { "Already executed." }
        executed = true
    }

    override fun execute(): Response<T> {
        markExecuted()
        return parseResponse(rawCall().execute())
    }

    override fun enqueue(callback: Callback<T>) {
        markExecuted()
        rawCall().enqueue(object : okhttp3.Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                val parsed = try {
                    parseResponse(response)
                } catch (t: Throwable) {
                    // A converter exception reaches the callback as a failure, and the return
                    // keeps onResponse from also being called.
                    callback.onFailure(this@OkHttpCall, t)
                    return
                }
                callback.onResponse(this@OkHttpCall, parsed)
            }

            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(this@OkHttpCall, e)
            }
        })
    }

    @Synchronized
    override fun isExecuted(): Boolean = executed

    override fun cancel() {
        canceled = true
        synchronized(this) { rawCall }?.cancel()
    }

    override fun isCanceled(): Boolean = canceled

    override fun clone(): retrofit2.Call<T> =
        OkHttpCall(requestFactory, args, callFactory, responseConverter)

    /**
     * request() and timeout() build the raw call if needed, so they run requestFactory even before
     * execution.
     */
    override fun request(): okhttp3.Request = rawCall().request()

    override fun timeout(): Timeout = rawCall().timeout()

    private fun parseResponse(rawResponse: okhttp3.Response): Response<T> {
        val body = rawResponse.body!!
        return if (rawResponse.isSuccessful) {
            // use closes the body once it is converted; the error branch leaves the body open so
            // errorBody() can still read it.
            Response.success(body.use { responseConverter.convert(it) }, rawResponse)
        } else {
            Response.error(body, rawResponse)
        }
    }
}
