/*
 * Pairs a title with a list of point-table rows for a leaderboard.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GameLeaderboardApiResponse(
    val PointTable: List<GamePointTable>,
    val Title: String
)
