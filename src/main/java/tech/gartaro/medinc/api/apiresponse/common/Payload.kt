/*
 * Pairs a type with a which_for value; both are nullable, so either may be absent.
 */
package tech.gartaro.medinc.api.apiresponse.common

data class Payload(
    val type:String?,
    val which_for:String?
)
