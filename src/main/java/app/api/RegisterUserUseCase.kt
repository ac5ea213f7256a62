package app.api

import app.resource.NetworkResource
import io.reactivex.rxjava3.core.Single
import tech.gartaro.medinc.api.apiresponse.registeruser.RegisterUserApiResponse

/**
 * One registration request. The device fields are sent as fetchUserProfile sends them: "android",
 * the stored messaging token and the fixed device id literal.
 */
class RegisterUserUseCase(
    private val repository: UserRepository,
    private val name: String,
    private val mobile: String,
    private val password: String,
    private val id: String,
    private val batchNumber: String,
    private val medicalCollegeName: String,
    private val specialist: String,
    private val userType: String,
    private val email: String,
    private val secretCode: String,
    private val dob: String
) : NetworkResource<RegisterUserApiResponse>() {
    override fun createCall(): Single<RegisterUserApiResponse> = repository.api.registerUser(
        name, mobile, password, id, "android", "Device_id_not_found",
        repository.sharedPrefHelper.getString("firebaseToken"),
        batchNumber, medicalCollegeName, specialist, userType, email, secretCode, dob
    )
}
