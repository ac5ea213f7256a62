/*
 * Holds an integer points value and an integer position.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GamePointApiResponse(
    val points: Int,
    val position: Int
)
