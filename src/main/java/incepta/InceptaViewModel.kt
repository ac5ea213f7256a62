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
    // Set by the dashboard branches of the shared click dispatchers (RegistrationClickListener 10,
    // FormClickListener 8, app.fenvedor.ClickDispatcher's default); the dashboard sets the ones above
    // itself, and nothing observes these.
    val primaryActionEvent = MutableLiveData<Boolean?>()
    val secondaryActionEvent = MutableLiveData<Boolean?>()
    val trigger = MutableLiveData<Boolean?>()
}
