/*
 * Builds user requests on ApiService, each wrapped in a fresh NetworkResource whose result
 * LiveData is returned. The profile fetch maps every emitted resource through an ImageConfig cache
 * before handing it on. Login maps its resources through DispatchCallback. The Firebase token used
 * by the profile request comes from SharedPrefHelper.
 */
package app.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.reactivex.rxjava3.core.Single as ApiCall
import app.network.ApiService
import app.bundle.DispatchCallback
import prefs.SharedPrefHelper
import app.resource.NetworkResource
import app.resource.Resource
import injection.ImageConfig
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse
import tech.gartaro.medinc.api.apiresponse.refreshtoken.RefreshTokenApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse

class UserRepository @Inject constructor
    (@JvmField val api: ApiService,
     val sharedPrefHelper: SharedPrefHelper,
     val cacheUserProfile: ImageConfig) {

    // The id goes to getNameById unchanged, and the result is not cached.
    fun nameById(id:String):LiveData<Resource<NameByIdApiResponse>>
     = object : NetworkResource<NameByIdApiResponse>() {
        override fun createCall(): ApiCall<NameByIdApiResponse> =
            api.getNameById(id)
    }.result


    fun fetchUserProfile(): LiveData<Resource<UserProfileApiResponse>> {
        return object : NetworkResource<UserProfileApiResponse>() {
            override fun createCall(): ApiCall<UserProfileApiResponse> {
                // The platform and device id are fixed strings. The token is read each time
                // createCall runs, so a token saved later is used by the next request.
                return api.getUserProfile(
                    "android",
                    sharedPrefHelper.getString("firebaseToken"),
                    "Device_id_not_found"
                )
            }
        }.result.map { t ->
            // cache the profile, then pass the resource on unchanged
            t?.let { cacheUserProfile.insertUserData2(it) }
            // Returning t keeps the mapped values the same as the source's. A null t skips
            // caching.
            t
        }
    }


    // DispatchCallback's UserRepository branch stores a successful login's token and the login
    // status, and passes the resource on unchanged.
    fun loginUser(mobile:String,password:String):LiveData<Resource<RefreshTokenApiResponse>>{
        return object :NetworkResource<RefreshTokenApiResponse>(){
            /**
             * mobile and password go straight to loginCall, with no local check.
             */
            override fun createCall(): ApiCall<RefreshTokenApiResponse>  = api.loginCall(mobile, password)

        }.result.map { t -> DispatchCallback(this, 16).apply(t) as Resource<RefreshTokenApiResponse> }
    }

    /**
     * Nothing is held between calls: each call's resource ends its own request.
     */
    fun onCleared() {
    }
}
