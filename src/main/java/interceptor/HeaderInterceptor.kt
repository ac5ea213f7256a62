package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Plain headers for the client that has no token.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
