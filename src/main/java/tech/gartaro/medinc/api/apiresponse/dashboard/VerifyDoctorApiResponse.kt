/*
 * Carries an integer new reward point total together with a message string.
 */
package tech.gartaro.medinc.api.apiresponse.dashboard

data class VerifyDoctorApiResponse(
    val new_reward_point: Int,
    val message: String
)
