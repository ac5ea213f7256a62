/*
 * Carries a single Boolean, available, read from an API response.
 */
package tech.gartaro.medinc.api.apiresponse.verifyphone

data class VerifyPhoneApiResponse(
    val available: Boolean
)
