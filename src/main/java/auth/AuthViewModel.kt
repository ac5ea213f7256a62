package auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by AuthActivity and its screens. Each non-null value opens one more screen in the activity.
 */
class AuthViewModel : ViewModel() {
    /** "signUpScreen" or "resetPasswordScreen": the phone check, then where it leads. */
    val verifyPhoneDestination = MutableLiveData<String?>()

    /** Phone verified for sign-up: the user type choice. */
    val userTypeNavigation = MutableLiveData<Boolean?>()

    /** Phone verified for a password reset: the new password form. */
    val forgotPasswordNavigation = MutableLiveData<Boolean?>()

    /** The user type choice: doctor, intern, company staff. */
    val fenveDorNavigation = MutableLiveData<Boolean?>()
    val internRegNavigation = MutableLiveData<Boolean?>()
    val registerNavigation = MutableLiveData<Boolean?>()

    /** Leaving the user type choice clears it, so it does not open again. */
    fun setSignStatus(status: Int) {
        userTypeNavigation.value = null
    }
}
