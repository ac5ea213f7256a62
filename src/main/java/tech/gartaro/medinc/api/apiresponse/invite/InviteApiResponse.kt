/*
 * Wraps a single non-null secret_code string; equality compares only that value.
 */
package tech.gartaro.medinc.api.apiresponse.invite

data class InviteApiResponse(
    val secret_code: String
)
