/*
 * Holds one intern item with twenty-nine properties, most of them non-null strings. Only address
 * and specialist are nullable, and id, is_admin_emp and reward_point are the three Int fields.
 */
package tech.gartaro.medinc.api.apiresponse.dashboard

/**
 * The seven Any-typed properties (anniversary, avatar, district, division, dob, intern_id,
 * upazilla) accept a value of any type but not null.
 */
data class RegisterInternItemApiResponse(
    val address: String?,
    val anniversary: Any,
    val avatar: Any,
    val batch_number: String,
    val created_at: String,
    val device_id: String,
    val device_token: String,
    val device_type: String,
    val district: Any,
    val division: Any,
    val dob: Any,
    val doctor_id: String,
    val email: String,
    val gender: String,
    val id: Int,
    val intern_id: Any,
    val is_admin_emp: Int,
    val medical_collage: String,
    val mobile: String,
    val name: String,
    val password: String,
    val reward_point: Int,
    val specialist: String?,
    val status: String,
    val under_zone_code: String,
    val upazilla: Any,
    val updated_at: String,
    val user_type: String,
    val zone_code: String
)
