/*
 * Pairs a nullable result list with an integer success field, so readers must handle a null list.
 */
package tech.gartaro.medinc.api.apiresponse.common

data class LiveCricketApiResponse(val result: List<LiveCricketApiResult>?, val success: Int)
