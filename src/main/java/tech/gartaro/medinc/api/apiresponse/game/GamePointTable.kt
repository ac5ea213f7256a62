/*
 * One leaderboard row: doctor details as strings, plus an integer id and total.
 */
package tech.gartaro.medinc.api.apiresponse.game

data class GamePointTable(
    val doctor_avatar: String,
    val doctor_id: String,
    val doctor_mobile: String,
    val doctor_name: String,
    val id: Int,
    val total: Int,
    val user_type: String
)
