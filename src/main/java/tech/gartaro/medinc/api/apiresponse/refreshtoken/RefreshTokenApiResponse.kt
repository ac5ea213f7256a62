/*
 * Holds the single token string that a refresh-token API response carries.
 */
package tech.gartaro.medinc.api.apiresponse.refreshtoken

data class RefreshTokenApiResponse(
    val token: String
)
