/*
 * Pairs an integer id with its answer text.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GameQuestionAnswer(
    val id: Int,
    val answer: String
)
