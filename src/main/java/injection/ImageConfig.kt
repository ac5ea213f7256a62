/*
 * Writes a fetched user profile into shared preferences under fixed keys, for later reads
 * elsewhere. The injected helper does the storing, and the injected base URL is prefixed to the
 * avatar path. Each successful call overwrites every key listed.
 */
package injection

import app.resource.Resource
import prefs.SharedPrefHelper
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse

class ImageConfig @Inject constructor(
    var sharedPrefHelper: SharedPrefHelper,
    var imageBaseUrl: String,
) {

    /**
     * Caches a fetched profile in the shared preferences; other states leave them as they are.
     * The avatar is stored as a full URL under imageBaseUrl, or "" when the profile has none.
     */
    fun insertUserData2(resource: Resource<UserProfileApiResponse>) {
        if (resource !is Resource.Success) return
        val profile = resource.data
        sharedPrefHelper.setString("name", profile.name)
        // Nullable fields get defaults instead of being skipped: email and dob fall back to an
        // empty string and doctor_id to "0". A stored value therefore cannot show whether the
        // server sent nothing.
        sharedPrefHelper.setString("email", profile.email ?: "")
        sharedPrefHelper.setString("zoneCode", profile.zone_code)
        sharedPrefHelper.setString("phone", profile.mobile)
        // Ints and booleans use putInt and putBoolean, strings use setString. Readers must use the
        // same key with the matching typed getter.
        sharedPrefHelper.putInt("id", profile.id)
        sharedPrefHelper.putBoolean("ramadanStatus", profile.ramadan_status)
        sharedPrefHelper.setString("doctorId", profile.doctor_id ?: "0")
        sharedPrefHelper.setString("userType", profile.user_type)
        sharedPrefHelper.setString("accountStatus", profile.status)
        sharedPrefHelper.setString("dateOfBirth", profile.dob ?: "")
        sharedPrefHelper.putInt("rewardsPoint", profile.reward_point)
        sharedPrefHelper.setString("underZoneId", profile.under_zone_code)
        sharedPrefHelper.putInt("publishAppVersion", profile.android_v_c)
        sharedPrefHelper.setString("products_zip_download_url", profile.products_zip_download_url)
        sharedPrefHelper.putBoolean("appMustUpdatedNeeded", profile.android_must_update)
        sharedPrefHelper.setString(
            "avatar",
            if (profile.avatar != null) imageBaseUrl + profile.avatar else ""
        )
    }
}
