/*
 * Has the same banner, data and type strings as HomeApiBanner, but no status.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class HomeApiSlider(
    val banner: String,
    val data: String,
    val type: String
)
