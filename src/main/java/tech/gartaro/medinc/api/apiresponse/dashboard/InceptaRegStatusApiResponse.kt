/*
 * Holds four integer counts, one per property, for a dashboard registration-status response.
 */
package tech.gartaro.medinc.api.apiresponse.dashboard

data class InceptaRegStatusApiResponse(
    val doctors: Int,
    val interns: Int,
    val my_zone: Int,
    val unregisters: Int
)
