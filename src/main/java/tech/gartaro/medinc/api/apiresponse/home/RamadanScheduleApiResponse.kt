/*
 * Pairs a nullable list of All entries with a nullable Today entry, so callers must handle either
 * being absent.
 */
package tech.gartaro.medinc.api.apiresponse.home

data class RamadanScheduleApiResponse(
    val all: List<All>?,
    val today: Today?
)
