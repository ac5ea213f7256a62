package gallery2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by NewsActivity and its list fragments: the lists set the id of the tapped news or event,
 * and the activity opens its details.
 */
class ActionViewModel : ViewModel() {
    val selectedNewsId = MutableLiveData<Int?>()
    val selectedEventId = MutableLiveData<Int?>()
}
