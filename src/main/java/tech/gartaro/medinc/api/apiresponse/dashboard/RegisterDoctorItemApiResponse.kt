/*
 * Holds one doctor item, where only id, name and mobile must be non-null.
 */
package tech.gartaro.medinc.api.apiresponse.dashboard

data class RegisterDoctorItemApiResponse(
    val id: String,
    val name: String,
    val email: String?,
    val specialist: String?,
    val mobile: String,
    val address: String?,
    val doctor_id: String?
)
