/*
 * Holds a notification's title, message and background flag, where image and payload may be null.
 */
package tech.gartaro.medinc.api.apiresponse.common

data class FirebaseNotificationResponse(
    val background: Boolean,
    val image: String?,
    val message: String,
    val payload: Payload?,
    val title: String
)
