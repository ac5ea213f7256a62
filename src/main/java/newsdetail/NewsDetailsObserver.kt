/*
 * Turns each Resource emitted for a news detail into a change on the fragment. A success renders
 * the body as HTML in the WebView. A failure is mapped to a user-facing message and passed to
 * showError. A loading state sets the progress bar's visibility.
 */
package newsdetail

import androidx.lifecycle.Observer
import app.binding.WebViewBinding
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException as h_2
import app.resource.Resource
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse

class NewsDetailsObserver<T>(
    private val fragment: NewsDetailsFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        // Null values are ignored; anything else is cast to Resource, so a value of another type
        // throws ClassCastException.
        value?.let {

            when (val resource = it as Resource<*>) {

                is Resource.Success -> {
                    (fragment.binding as WebViewBinding).webView.apply {
                        // The response body is rendered as HTML markup in the WebView rather than
                        // loaded as a URL; given as is, not as a data: URL, so a '#' or '%' in it cuts or
                        // garbles nothing.
                        loadDataWithBaseURL(null, (resource.data as NewsApiResponse).body,  "text/html", "UTF-8", null)

                    }
                }

                is Resource.Failure -> {

                    val throwable = resource.throwable
                    // SocketTimeoutException is tested before IOException because it is a subclass
                    // of it and would otherwise get the no-connection message.
                    val errorMessage = when (throwable) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is h_2 -> {
                            try {
                                val errorBody =
                                    throwable.response()?.errorBody()?.string()
                                // The HTTP error body must be a JSON object with a string message
                                // field; an absent body, malformed JSON or a missing field throws
                                // and lands in the catch below.
                                val jsonObj = JsonParser.parseString(errorBody).asJsonObject
                                var errorMsg = jsonObj.get("message").asString
                                // An empty server message is replaced so the user never sees a
                                // blank error.
                                if (errorMsg.isEmpty()) {
                                    errorMsg = "Whoops! Something went wrong"
                                }
                                errorMsg
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> {
                            "Unknown error occur, please try again!"
                        }
                    }
                    fragment.showError(
                        errorMessage
                    )
                }

                is Resource.Loading -> {
                    fragment
                       .setViewVisibility(
                            resource.loading,
                            (fragment.binding as WebViewBinding).progressBarL
                        )
                }

            }

        }
    }
}
