/*
 * Keeps the state of a paged list of unregistered items across configuration changes: the next
 * page number, a loading flag, and the items so far, which are emptied on clear.
 */
package tech.gartaro.medinc.featincepta.unregister

import androidx.lifecycle.ViewModel
import app.api.RemoteApiRepository
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import javax.inject.Inject

class UnregisterListViewModel @Inject constructor(
    val inceptaRepository: RemoteApiRepository): ViewModel(){

    var page = 1

    var isLoading = false

    val unregisterItems = mutableListOf<UnregisterItemApiResponse>()

    override fun onCleared() {
        unregisterItems.clear()
    }

}
