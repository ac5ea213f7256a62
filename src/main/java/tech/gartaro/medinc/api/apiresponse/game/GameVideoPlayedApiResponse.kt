/*
 * Holds the API reply for a played game video, with an integer video_mark.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GameVideoPlayedApiResponse(
    val message: String,
    val status: String,
    val video_mark: Int
)
