/*
 * Holds one user profile as an immutable value: personal and contact details, zone and district
 * placement, per-platform must-update flags with version numbers, reward points and a products
 * archive download URL.
 */
package tech.gartaro.medinc.api.apiresponse.userprofile

/**
 * As a data class, its equality, hashCode, toString and copy use every constructor property; only
 * the nullable ones may be left without a value.
 */
data class UserProfileApiResponse (
    val address: String?,

    val `android_must_update`: Boolean,
    val `android_v_c`: Int,

    val anniversary: String?,

    val avatar: String?,

    val `created_at`: String,
    val `device_id`: String,
    val `device_token`: String?,
    val `device_type`: String,
    val district: String,
    val division: String?,

    val dob: String?,
    val `doctor_id`: String?,
    val email: String?,

    val gender: String,
    val `id`: Int,
    val `ios_must_update`: Boolean,
    val `ios_v_c`: Int,
    val `is_admin_emp`: Int,
    val `medical_collage`: String?,
    val `mobile`: String,

    val `name`: String,
    val `ramadan_status`: Boolean,
    val `reward_point`: Int,

    val specialist: String?,
    val `status`: String,

    val `under_zone_code`: String,
    val `batchNumber` : String?,
    val upazilla: String?,
    val `updated_at`: String,
    val `user_type`: String,
    val `zone_code`: String,

    val `products_zip_download_url` : String

)
