/*
 * Applies each Resource for the event fetch to EventDetailsFragment. A success loads the returned
 * HTML body into the WebView. A failure becomes one user message built by a single when
 * expression. A loading state toggles the progress bar.
 */
package eventdetails

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse

class EventDetailsResultObserver<T : Any?>(private val fragment: EventDetailsFragment) : Observer<T> {
    override fun onChanged(result: T) {
        // Null values are skipped, and non-Resource values fail at the cast below.
        result ?: return

        when (val result = result as Resource<*>) {
            is Resource.Success -> {
                // The cast assumes Success always carries an EventApiResponse; any other type
                // throws ClassCastException.
                // Given as is, not as a data: URL, so a '#' or '%' in the page cuts or garbles nothing.
                fragment.binding.webView.loadDataWithBaseURL(null, (result.data as EventApiResponse).body, "text/html", "UTF-8", null)
            }
            is Resource.Failure -> {
                // The timeout case must stay above IOException because SocketTimeoutException
                // extends it.
                fragment.showError(
                    when (val throwable = result.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is h_2 -> {
                            try {
                                // The body string is consumed by this read. A null body,
                                // non-object JSON or missing "message" throws into the catch
                                // branch.
                                val json = JsonParser.parseString(throwable.response()?.errorBody()?.string()).asJsonObject.get("message").asString
                                // For example, a server message of "" yields "Whoops! Something
                                // went wrong".
                                if (json.isNotEmpty()) json else "Whoops! Something went wrong"
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }
                )
            }
            is Resource.Loading -> {
                // The progress bar follows the loading flag of each Loading value.
                fragment.setViewVisibility(result.loading, fragment.binding.progressBarL)
            }
        }
    }
}
