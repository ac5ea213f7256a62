/*
 * Immutable holder for one game entry; only the two banner URLs may be null, and timestamps stay
 * as unparsed strings.
 */
package tech.gartaro.medinc.api.apiresponse.game

/**
 * Unlike game_time, play_time is a Long.
 */
data class GameItemApiResponse(
    val admin_id: Int,
    val banner_url: String?,
    val banner_url2: String?,
    val created_at: String,
    val game_group_id: Int,
    val game_time: Int,
    val game_type: String,
    val id: Int,
    val notified: Int,
    val play_time: Long,
    val result: Int,
    val result_published: String,
    val start_time: String,
    val sub_title: String,
    val taken: Boolean,
    val title: String,
    val updated_at: String,
    val video_mark: Int,
    val video_url: String,
    val video_url_android: String
)
