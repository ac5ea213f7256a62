/*
 * Recovers from HTTP 401 responses for OkHttp by logging in again synchronously with the phone and
 * password stored in preferences. It saves the returned token under "userAuthKey" and retries the
 * original request with that token. Every other outcome returns null, so OkHttp gives up and hands
 * back the failed response.
 */
package auth

import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import prefs.SharedPrefHelper

class TokenAuthenticator @Inject constructor(val sharedPrefHelper: SharedPrefHelper,
                                             val authRefreshServiceHolder: AuthRefreshServiceHolder): Authenticator{


   override fun authenticate(route: Route?, response: Response): Request? {
        // Any other status code skips the refresh and returns null below.
        if(response.code == HttpURLConnection.HTTP_UNAUTHORIZED){
            // log in again with the stored credentials to obtain a fresh token
            val authService = authRefreshServiceHolder.authRefreshApi
            // If the holder has no refresh API yet, the safe calls carry null through and the
            // method returns null.
            val apiCall = authService?.refreshToken(sharedPrefHelper.getString("phone"),
                sharedPrefHelper.getString("password"))
            // execute() blocks the OkHttp thread that is handling the failed call.
            val resp = apiCall?.execute()
            val tokenRefresh = resp?.body()
            // Retry needs a response, a parsed body, a successful call and exactly status 200.
            return if(resp != null && tokenRefresh != null && resp.isSuccessful && resp.code() == 200){
                //hamara naya token save kara de ho
                sharedPrefHelper.setString("userAuthKey", tokenRefresh.token)
                // header() replaces any existing Authorization value; the token is sent as
                // returned, with no scheme prefix.
                response.request.newBuilder().header("Authorization", tokenRefresh.token).build()
            }
            else
                null
        }
        return null
    }
}
