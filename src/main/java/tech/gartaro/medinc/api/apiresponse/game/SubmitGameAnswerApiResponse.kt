/*
 * Holds the API reply to a submitted game answer, carrying video_url and video_url_android.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class SubmitGameAnswerApiResponse(
    val game_id: Int,
    val message: String,
    val status: String,
    val video_url: String,
    val video_url_android: String
)
