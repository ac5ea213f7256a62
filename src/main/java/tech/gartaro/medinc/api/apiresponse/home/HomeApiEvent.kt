/*
 * Describes one event with its admin, text fields, venue, picture and date range; every field is
 * non-null.
 */
package tech.gartaro.medinc.api.apiresponse.home

/**
 * Dates and timestamps stay raw strings, so callers must parse them before comparing.
 */
data class HomeApiEvent(
    val admin_id: Int,
    val body: String,
    val created_at: String,
    val date_from: String,
    val date_to: String,
    val id: Int,
    val picture: String,
    val sub_title: String,
    val title: String,
    val updated_at: String,
    val venue: String
)
