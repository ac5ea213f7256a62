/*
 * Holds the one message string returned by the user registration API.
 */
package tech.gartaro.medinc.api.apiresponse.registeruser

data class RegisterUserApiResponse(
    val message: String
)
