/*
 * Holds three injected ApiService instances as Java fields and defines no methods.
 */
package app.api

import app.network.ApiService
import javax.inject.Inject

class MultiApiRepository @Inject constructor(
    @JvmField val api: ApiService,
    @JvmField val mailGunApi: ApiService,
    @JvmField val liveCricketApi: ApiService,
) {
}
