/*
 * Holds one schedule entry: a nullable id and nullable iftar and sehr time strings.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class All(
    val id: Int?,
    val iftar_time: String?,
    val sehr_time: String?
)
