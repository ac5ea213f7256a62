/*
 * Describes one quiz as an entry in a quiz list response.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

/**
 * Only banner_url2 may be null; taken is a Boolean, while notified and result are Int.
 */
data class QuizListApiResponse(
    val admin_id: Int,
    val banner_url: String,
    val banner_url2: String?,
    val created_at: String,
    val id: Int,
    val notified: Int,
    val quiz_group_id: Int,
    val quiz_time: Int,
    val result: Int,
    val result_published: String,
    val start_time: String,
    val taken: Boolean,
    val title: String,
    val updated_at: String
)
