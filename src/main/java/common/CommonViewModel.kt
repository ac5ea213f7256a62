package common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Shared by CommonActivity and its fragments: a value set on showQrCode makes the activity swap in
 * the QR code screen.
 */
@HiltViewModel
class CommonViewModel @Inject constructor() : ViewModel() {
    val showQrCode = MutableLiveData<Boolean>()
}
