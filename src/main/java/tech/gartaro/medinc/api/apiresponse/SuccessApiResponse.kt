/*
 * Holds one non-null message string as an immutable data value.
 */
package tech.gartaro.medinc.api.apiresponse

data class SuccessApiResponse(val message: String)
