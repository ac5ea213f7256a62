/*
 * Describes one leaderboard row: a doctor's details with an integer total; doctor_id is a String.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

data class QuizPointTable(
    val doctor_avatar: String,
    val doctor_id: String,
    val doctor_mobile: String,
    val doctor_name: String,
    val id: Int,
    val total: Int,
    val user_type: String
)
