/*
 * Pairs a name with a string doctor_id and an integer emp_id.
 */
package tech.gartaro.medinc.api.apiresponse.namebyid

data class NameByIdApiResponse(
    val doctor_id: String,
    val emp_id: Int,
    val name: String
)
