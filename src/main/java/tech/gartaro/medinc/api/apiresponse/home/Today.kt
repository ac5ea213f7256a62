/*
 * Has the same three nullable fields as All and serves as the single today entry in
 * RamadanScheduleApiResponse.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class Today(
    val id: Int?,
    val iftar_time: String?,
    val sehr_time: String?
)
