/*
 * Carries one item's id, name, owning doctor id and its created and updated timestamps as strings.
 */
package tech.gartaro.medinc.api.apiresponse.dashboard

data class UnregisterItemApiResponse(
    val created_at: String,
    val doctor_id: String,
    val id: Int,
    val name: String,
    val updated_at: String
)
