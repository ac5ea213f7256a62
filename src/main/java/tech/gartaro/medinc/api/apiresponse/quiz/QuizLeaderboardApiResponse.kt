/*
 * Holds a leaderboard as a title plus a list of QuizPointTable rows.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

data class QuizLeaderboardApiResponse(
    val PointTable: List<QuizPointTable>,
    val Title: String
)
