package auth

import app.network.ApiService

/**
 * One per component. AppComponent publishes the API here once it is built, and TokenAuthenticator
 * reads it to log in again; until then it is null and no refresh happens.
 */
class AuthRefreshServiceHolder {
    var authRefreshApi: ApiService? = null
}
