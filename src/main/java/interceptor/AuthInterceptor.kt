package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import prefs.SharedPrefHelper

/**
 * Sends the stored token as the whole Authorization value, as TokenAuthenticator does on a retry.
 */
class AuthInterceptor(private val sharedPrefHelper: SharedPrefHelper) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("Authorization", sharedPrefHelper.getString("userAuthKey"))
            .build()
        return chain.proceed(request)
    }
}
