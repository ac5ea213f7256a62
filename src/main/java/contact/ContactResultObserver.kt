/*
 * Turns each Resource emitted to it into ContactFragment updates. On success it shows a message
 * and clears the subject and body fields. On failure it maps the throwable to a user message. On
 * loading it toggles the progress bar.
 */
package contact

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import java.io.IOException
import java.net.SocketTimeoutException

class ContactResultObserver<T : Any?>(private val fragment: ContactFragment) : Observer<T> {
    override fun onChanged(result: T) {
        // Null values are ignored, and a non-null value that is not a Resource makes the cast
        // below throw.
        result ?: return

        when (val result = result as Resource<*>) {
            is Resource.Success -> {
                fragment.showSuccess("Mail sent successfully")
                fragment.binding!!.subjectEt.setText("")
                fragment.binding!!.bodyEt.setText("")
            }
            is Resource.Failure -> {
                var exceptionMessage = ""

                // SocketTimeoutException is a subclass of IOException, so it must be checked first
                // or the timeout message would never be chosen.
                when (val throwable = result.throwable) {
                    is SocketTimeoutException -> {
                        exceptionMessage = "Whoops! connection time out, try again!"
                    }
                    is IOException -> {
                        exceptionMessage = "No internet connection, try again!"
                    }
                    is h_2 -> {
                        try {
                            // Reads the "message" field of the HTTP error body. A missing body,
                            // non-object JSON or absent field throws and falls to the catch. The
                            // body can only be read once.
                            val json = JsonParser.parseString(throwable.response()?.errorBody()?.string()).asJsonObject.get("message").asString
                            // An empty server message falls back to the generic text.
                            exceptionMessage = if (json.isNotEmpty()) json else "Whoops! Something went wrong"
                        } catch (e: Exception) {
                            exceptionMessage = "Unknown error occur, please try again!"
                        }
                    }
                    else -> exceptionMessage = "Unknown error occur, please try again!"
                }

                fragment.showError(exceptionMessage)
            }
            is Resource.Loading -> {
                // The loading flag drives the visibility of progressBarL.
                fragment.setViewVisibility(result.loading, fragment.binding!!.progressBarL)
            }
        }
    }
}
