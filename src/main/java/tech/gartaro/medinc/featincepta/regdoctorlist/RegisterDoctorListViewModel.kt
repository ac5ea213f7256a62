package tech.gartaro.medinc.featincepta.regdoctorlist

import androidx.lifecycle.ViewModel
import app.api.RemoteApiRepository
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import javax.inject.Inject

/**
 * Paging state and loaded doctors live here, so they survive view recreation and are cleared in
 * onCleared.
 */
class RegisterDoctorListViewModel @Inject constructor(
    private val inceptaRepository: RemoteApiRepository): ViewModel(){

    var page = 1

    var isLoading = false

    val doctors = mutableListOf<RegisterDoctorItemApiResponse>()

    override fun onCleared() {
        doctors.clear()
    }

}
