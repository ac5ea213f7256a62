/*
 * Carries a home banner's banner, data and type strings plus an integer status, none nullable.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class HomeApiBanner(
    val banner: String,
    val data: String,
    val status: Int,
    val type: String
)
