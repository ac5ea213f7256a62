/*
 * Holds one event's title, subtitle, body, venue, date range, admin id and timestamps; only
 * picture may be null, so readers must handle its absence.
 */
package tech.gartaro.medinc.api.apiresponse.event

data class EventApiResponse(
    val admin_id: Int,
    val body: String,
    val created_at: String,
    val date_from: String,
    val date_to: String,
    val id: Int,
    val picture: String?,
    val sub_title: String,
    val title: String,
    val updated_at: String,
    val venue: String
)
