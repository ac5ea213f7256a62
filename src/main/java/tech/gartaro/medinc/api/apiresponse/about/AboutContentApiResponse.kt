/*
 * Holds one non-null page_content string; the property name keeps its snake_case spelling.
 */
package tech.gartaro.medinc.api.apiresponse.about

data class AboutContentApiResponse(val page_content: String)
