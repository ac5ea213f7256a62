/*
 * Gives Hilt-injected screens access to the multi-API and user repositories. onCleared only
 * evaluates both references and then runs the base cleanup.
 */
package tech.gartaro.medinc.featcommon.profileupdate

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.MultiApiRepository
import app.api.UserRepository
import javax.inject.Inject

@HiltViewModel
class ProfileUpdateViewModel @Inject constructor(val commonRepository: MultiApiRepository, val authRepository: UserRepository): ViewModel() {

    override fun onCleared() {
        commonRepository
        authRepository
        super.onCleared()
    }

}
