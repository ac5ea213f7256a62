/*
 * Pairs an integer id with the answer text for a quiz question.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

data class QuizQuestionAnswer(
    val id: Int,
    val answer: String
)
