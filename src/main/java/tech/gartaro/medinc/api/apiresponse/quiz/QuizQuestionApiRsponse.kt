/*
 * Carries one quiz question from the API: its text, four options, answer, hint, ids and timestamp
 * strings.
 */
package tech.gartaro.medinc.api.apiresponse.quiz

data class QuizQuestionApiRsponse(
    val answer: String,
    val created_at: String,
    val hint: String,
    val id: Int,
    val op_a: String,
    val op_b: String,
    val op_c: String,
    val op_d: String,
    val question: String,
    val quiz_id: Int,
    val updated_at: String
)
