/*
 * Holds one injected ApiService as a Java field and nothing else.
 */
package app.api

import app.network.ApiService
import javax.inject.Inject

class RemoteApiSource @Inject constructor(
    @JvmField val api: ApiService
) {
}
