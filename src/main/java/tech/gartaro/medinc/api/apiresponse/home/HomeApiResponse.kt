/*
 * Groups the home payload into one banner, a slider list and an event list, all non-null.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class HomeApiResponse(
    val banner: HomeApiBanner,
    val slider: List<HomeApiSlider>,
    val events: List<HomeApiEvent>
)
