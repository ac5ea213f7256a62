package tech.gartaro.medinc.featincepta.regdoctorlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.DoctorRegisterListCall
import app.api.RegisterDoctorByCodeCall
import app.bundle.DispatchCallback
import app.bundle.MultiCallback
import app.image.NullLiveData
import app.resource.Resource
import tech.gartaro.medinc.util.Transformations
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

    /**
     * The next page of registered doctors, added to those loaded so far. After the last page
     * nothing is requested.
     */
    fun doctorsData(): LiveData<Resource<List<RegisterDoctorItemApiResponse>>> =
        if (isLoading) NullLiveData.create()
        else Transformations.map(DoctorRegisterListCall(inceptaRepository, page).liveData, DispatchCallback(this, 11))

    /**
     * The next page of doctors matching the search, added in the same way.
     */
    fun searchDoctorsData(search: String): LiveData<Resource<List<RegisterDoctorItemApiResponse>>> =
        if (isLoading) NullLiveData.create()
        else Transformations.map(RegisterDoctorByCodeCall(inceptaRepository, search, page).liveData, MultiCallback(this, 9))

    /**
     * Starts over from the first page with nothing loaded, for a new search or for the full list
     * again, so one list's pages are not added to the other's.
     */
    fun restart() {
        page = 1
        isLoading = false
        doctors.clear()
    }

    override fun onCleared() {
        doctors.clear()
    }

}
