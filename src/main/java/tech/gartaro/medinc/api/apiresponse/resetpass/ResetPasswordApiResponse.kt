/*
 * Holds the one message string returned by the password reset API.
 */
package tech.gartaro.medinc.api.apiresponse.resetpass

data class ResetPasswordApiResponse (
    val message: String
)
