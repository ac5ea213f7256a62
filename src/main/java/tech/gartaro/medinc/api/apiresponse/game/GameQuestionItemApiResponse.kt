/*
 * Holds one game question as received from the API: the question text, four options op_a to op_d,
 * answer, hint and image.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GameQuestionItemApiResponse(
    val answer: String,
    val created_at: String,
    val game_id: Int,
    val hint: String,
    val id: Int,
    val image: String,
    val op_a: String,
    val op_b: String,
    val op_c: String,
    val op_d: String,
    val question: String,
    val updated_at: String
)
