package app.api

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Request bodies for the text parts of multipart forms. */
object RequestBodies {

    /** The value as a text/plain part body. */
    @JvmStatic
    fun toPlainTextBody(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
