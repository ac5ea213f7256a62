/*
 * Holds the id and message fields of a Mailgun API response, both non-null Strings.
 */
package tech.gartaro.medinc.api.apiresponse.common

data class MailgunApiResponse(
    val id:String,
    val message:String
)
