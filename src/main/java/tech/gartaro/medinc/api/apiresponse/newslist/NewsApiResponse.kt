/*
 * Groups one news record's ids, texts and timestamps, keeping the timestamps as plain strings.
 */
package tech.gartaro.medinc.api.apiresponse.newslist

data class NewsApiResponse(
    val admin_id: Int,
    val body: String,
    val created_at: String,
    val for_platform: String,
    val id: Int,
    val picture: String?,
    val sub_title: String,
    val title: String,
    val type: String,
    val updated_at: String,
    val url: String
)
