/*
 * Pairs a status string with the user profile that the API returns alongside it.
 */
package tech.gartaro.medinc.api.apiresponse.userprofile

data class MigrateInterToDoctorApiResponse(
    val status: String,
    val profile: UserProfileApiResponse
)
