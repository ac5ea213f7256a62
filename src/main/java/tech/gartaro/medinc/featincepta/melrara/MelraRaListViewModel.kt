/*
 * Holds an injected RemoteApiRepository plus a doctor list and paging fields that outlive
 * configuration changes; onCleared empties the list.
 */
package tech.gartaro.medinc.featincepta.melrara

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.RemoteApiRepository
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse

@HiltViewModel
class MelraRaListViewModel @Inject constructor(
    val inceptaRepository: RemoteApiRepository
) : ViewModel() {

    val registeredDoctors = mutableListOf<RegisterDoctorItemApiResponse>()

    var hasLoaded = false
    /**
     * The page count starts at 1. Nothing here resets page or hasLoaded, so both keep their last
     * values for as long as this instance lives.
     */
    var page = 1

    override fun onCleared() {
        registeredDoctors.clear()
    }
}
