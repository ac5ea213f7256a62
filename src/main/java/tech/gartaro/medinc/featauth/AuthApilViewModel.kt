/*
 * Forwards auth and profile requests from the UI to the injected UserRepository, and each call
 * returns a LiveData of Resource that the caller observes for the outcome. Registration is wrapped
 * in a RegisterUserUseCase built on each call. The repository's onCleared runs when this view
 * model is cleared.
 */
package tech.gartaro.medinc.featauth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.resource.Resource
import app.api.RegisterUserUseCase
import app.api.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse
import tech.gartaro.medinc.api.apiresponse.refreshtoken.RefreshTokenApiResponse
import tech.gartaro.medinc.api.apiresponse.registeruser.RegisterUserApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse
import javax.inject.Inject

@HiltViewModel
class AuthApilViewModel @Inject constructor(
    val authRepository: UserRepository
) : ViewModel() {

    /**
     * Despite its name, this delegates to loginUser, passing the mobile number and password
     * unchanged.
     */
    fun refreshToken(mobile: String, password: String): LiveData<Resource<RefreshTokenApiResponse>> =
        authRepository.loginUser(mobile, password)

    /**
     * The arguments go to the use case in declaration order; a new use case is built on each call,
     * and only its result LiveData is returned.
     */
    fun registerUser(
        name: String,
        mobile: String,
        password: String,
        id: String,
        batchNumber: String,
        medicalCollegeName: String,
        specialist: String,
        userType: String,
        email: String,
        secretCode: String,
        dob: String
    ): LiveData<Resource<RegisterUserApiResponse>> =
        RegisterUserUseCase(
            authRepository,
            name,
            mobile,
            password,
            id,
            batchNumber,
            medicalCollegeName,
            specialist,
            userType,
            email,
            secretCode,
            dob
        ).result

    fun getUserProfile(): LiveData<Resource<UserProfileApiResponse>> = authRepository.fetchUserProfile()

    fun getNameById(id: String): LiveData<Resource<NameByIdApiResponse>> = authRepository.nameById(id)

    /**
     * Gives the repository a chance to release what it holds once this view model's owner is gone
     * for good.
     */
    override fun onCleared() {
        super.onCleared()
        authRepository.onCleared()
    }
}
