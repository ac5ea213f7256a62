/*
 * Keeps the state of a paged intern list across configuration changes: the next page number, a
 * loading flag, and the interns loaded so far, which are emptied on clear.
 */
package tech.gartaro.medinc.featincepta.regintern

import androidx.lifecycle.ViewModel
import app.api.RemoteApiRepository
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import javax.inject.Inject

class RegInternListViewModel @Inject constructor(
    val inceptaRepository: RemoteApiRepository
): ViewModel(){

    var page = 1

    var isLoading = false

    val interns = mutableListOf<RegisterInternItemApiResponse>()

    override fun onCleared() {
        interns.clear()
    }

}
