/*
 * Provides a second multi-role callback whose apply folds paged list results into view models for
 * kinds 8 to 11. Every other kind caches a fetched user profile into shared preferences. As in the
 * other callback classes, param1 is cast to whatever the active role needs, so the kind and param1
 * chosen at construction must match how the object is used. then serves a different role: it
 * counts down a CountDownLatch each time a task finishes, so a thread awaiting that latch is
 * released after the expected number of completions.
 */
package app.bundle

import app.api.UserRepository
import androidx.arch.core.util.Function
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Continuation
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse
import tech.gartaro.medinc.featincepta.melrara.MelraRaListViewModel
import tech.gartaro.medinc.featincepta.regdoctorlist.RegisterDoctorListViewModel
import tech.gartaro.medinc.featincepta.regintern.RegInternListViewModel
import tech.gartaro.medinc.featincepta.unregister.UnregisterListViewModel
import app.resource.NetworkResource
import app.resource.Resource
import java.util.concurrent.CountDownLatch


class MultiCallback(
    val param1: Any?,
    val kind: Int,
) : Function<Any?, Any?>, Continuation<Any?, Any?> {
    /**
     * Each branch returns the Resource it was given. Only a Success has its data swapped for the
     * accumulated list, and only then is the view model's page advanced.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        when (kind) {

            8 -> {
                val vm = param1 as MelraRaListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.registeredDoctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    // Checked before data is reassigned, so the flag reflects only this page.
                    // Example: a 15-item page sets it false, and an empty page sets it true.
                    vm.hasLoaded = (success.data as List<*>).isEmpty()
                    success.data = vm.registeredDoctors
                    vm.page++
                }
                return response
            }

            9 -> {
                val vm = param1 as RegisterDoctorListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    // Kinds 9 to 11 repeat the kind 8 fold on their own lists and set isLoading
                    // instead of hasLoaded.
                    vm.doctors.addAll(success.data as Collection<RegisterDoctorItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.doctors
                    vm.page++
                }
                return response
            }


            10 -> {
                val vm = param1 as RegInternListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.interns.addAll(success.data as Collection<RegisterInternItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.interns
                    vm.page++
                }
                return response
            }

            11 -> {
                val vm = param1 as UnregisterListViewModel
                val response = value as Resource<*>

                if (response is Resource.Success) {
                    val success = response as Resource.Success<Any?>
                    vm.unregisterItems.addAll(success.data as Collection<UnregisterItemApiResponse>)
                    vm.isLoading = (success.data as List<*>).isEmpty()
                    success.data = vm.unregisterItems
                    vm.page++
                }
                return response
            }

            else -> {
                // Every kind outside 8 to 11 is treated as a profile fetch, so param1 must be a
                // UserRepository and a Success must carry a UserProfileApiResponse.
                val vm = param1 as UserRepository
                val response = value as Resource<*>

                // Caches the fetched profile in the shared preferences.
                if (response is Resource.Success) {
                    val profile = response.data as UserProfileApiResponse
                    vm.cacheUserProfile.sharedPrefHelper.setString("name", profile.name)
                    // Nullable profile fields are stored with fallbacks: email and dateOfBirth
                    // become an empty string, and doctorId becomes "0". Readers of these keys
                    // therefore never get null.
                    vm.cacheUserProfile.sharedPrefHelper.setString("email", profile.email ?: "")
                    vm.cacheUserProfile.sharedPrefHelper.setString("zoneCode", profile.zone_code)
                    vm.cacheUserProfile.sharedPrefHelper.setString("phone", profile.mobile)
                    vm.cacheUserProfile.sharedPrefHelper.putInt("id", profile.id)
                    vm.cacheUserProfile.sharedPrefHelper.putBoolean("ramadanStatus", profile.ramadan_status)
                    vm.cacheUserProfile.sharedPrefHelper.setString("doctorId", profile.doctor_id ?: "0")
                    vm.cacheUserProfile.sharedPrefHelper.setString("userType", profile.user_type)
                    vm.cacheUserProfile.sharedPrefHelper.setString("accountStatus", profile.status)
                    vm.cacheUserProfile.sharedPrefHelper.setString("dateOfBirth", profile.dob ?: "")
                    vm.cacheUserProfile.sharedPrefHelper.putInt("rewardsPoint", profile.reward_point)
                    vm.cacheUserProfile.sharedPrefHelper.setString("underZoneId", profile.under_zone_code)
                    // The server's android_v_c value is stored under "publishAppVersion",
                    // alongside the must-update flag further down.
                    vm.cacheUserProfile.sharedPrefHelper.putInt("publishAppVersion", profile.android_v_c)
                    vm.cacheUserProfile.sharedPrefHelper.setString("products_zip_download_url", profile.products_zip_download_url)
                    vm.cacheUserProfile.sharedPrefHelper.putBoolean("appMustUpdatedNeeded", profile.android_must_update)
                    // A non-null avatar is stored as a full URL by prefixing imageBaseUrl, so
                    // "a.png" becomes imageBaseUrl followed by "a.png". A null avatar is stored as
                    // an empty string.
                    vm.cacheUserProfile.sharedPrefHelper.setString(
                        "avatar",
                        if (profile.avatar != null) vm.cacheUserProfile.imageBaseUrl + profile.avatar else ""
                    )
                }
                return response
            }
        }
    }
    /**
     * The task's success is never checked, so failed and successful tasks each count down once.
     */
    override fun then(task: Task<Any?>): Any? {
        val lock = param1 as CountDownLatch
        lock.countDown()
        // Returns null because the only effect needed is the latch release.
        return null
    }

}
