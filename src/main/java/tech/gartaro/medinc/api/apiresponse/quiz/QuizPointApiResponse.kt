/*
 * Carries two integers: the points scored and a position.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

data class QuizPointApiResponse(
    val points: Int,
    val position: Int
)
