package incepta

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by InceptaActivity and its dashboard: the dashboard cards set these, and the activity
 * opens the matching list.
 */
class InceptaViewModel : ViewModel() {
    // The user's reward points, shown above the list of the user's zone.
    val rewardsPoints = MutableLiveData<Int?>()
    val registerDoctorRequested = MutableLiveData<Boolean?>()
    val internRequested = MutableLiveData<Boolean?>()
    val unregisterRequested = MutableLiveData<Boolean?>()
}
