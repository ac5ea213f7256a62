/*
 * Renders a Resource stream for a help screen. A success loads the returned HTML into the
 * fragment's web view, a loading state toggles the progress bar, and a failure becomes a message
 * for showError. It casts the fragment's binding to WebViewFragmentBinding on every non-null
 * value, so it fits only fragments built on that binding.
 */
package help

import androidx.lifecycle.Observer
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import app.binding.WebViewFragmentBinding
import base.BaseBindingFragment
import app.resource.Resource
import tech.gartaro.medinc.api.apiresponse.about.AboutContentApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

internal class HelpContentObserver<T>(private val fragment: BaseBindingFragment<*>) :
    Observer<T> {
    override fun onChanged(t: T){
        if (t != null) {
            val binding = fragment.binding as WebViewFragmentBinding
            if (t is Resource.Success<*>) {
                // JavaScript is enabled and HelpWebViewClient is set before the content is loaded,
                // so both apply to the page.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = HelpWebViewClient()
                // Given as is, not as a data: URL, so a '#' or '%' in the page cuts or garbles nothing.
                binding.webView
                    .loadDataWithBaseURL(
                        null,
                        (t.data as AboutContentApiResponse).page_content,
                        "text/html", "UTF-8", null
                    )
            }else if (t is Resource.Failure<*>) {
                val error = t.throwable
                var message = "Unknown error occur, please try again!"

                // Timeouts are tested before other IOExceptions, since they are a subclass of it.
                // For an HTTP error, the JSON body's message field is used, and the default stays
                // if parsing throws.
                when (error) {
                    is SocketTimeoutException -> {
                        message = "Whoops! connection time out, try again!"
                    }
                    is IOException -> message = "No internet connection, try again!"
                    is h_2 -> {
                        try {

                            val err =
                                error.response()?.errorBody()?.string()
                            message = JsonParser.parseString(err)
                                .asJsonObject["message"]
                                .asString
                            if (message.isEmpty())
                                message = "Whoops! Something went wrong"

                        } catch (ex: Exception) { }
                    }
                }
                fragment.showError(message)
            }else if (t is Resource.Loading<*>) {
                val isLoading = t.loading
                fragment.setViewVisibility(isLoading, binding.progressBarL)
            }
        }
    }
}
