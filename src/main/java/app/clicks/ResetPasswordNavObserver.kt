/*
 * Handles reset results for ForgotPasswordFragment. A success clears the parent fragment manager's
 * back stack, and a failure becomes a message that the fragment shows. Loading updates pass their
 * flag and the progress bar to the fragment, and null emissions are ignored.
 */
package app.clicks

import androidx.lifecycle.Observer

import app.resource.Resource

import com.google.gson.JsonParser

import retrofit2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException

class ResetPasswordNavObserver(val fragment: ForgotPasswordFragment): Observer<Resource<*>?> {
    override fun onChanged(data: Resource<*>?) {
        data?.let {
            when (data) {
                is Resource.Success -> {
                    // The entry count is read once, so one pop is requested per entry present now;
                    // with three entries, three pops are queued.
                    repeat(fragment.parentFragmentManager.backStackEntryCount) {
                        fragment.parentFragmentManager.popBackStack()
                    }
                }
                is Resource.Failure -> {
                    // SocketTimeoutException is a subclass of IOException, so its branch must stay
                    // above the IOException branch or timeouts would report no connection.
                    val errorMessage = when (data.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            // A non-JSON body, a non-object root or a missing "message" field
                            // throws here and yields the generic text; an empty message gets its
                            // own fallback.
                            try {
                                // the error body is expected to be a JSON object with a "message" field
                                val json = JsonParser.parseString(data.throwable.response()?.errorBody()?.string()).asJsonObject
                                val parsedMessage = json["message"].asString
                                parsedMessage.ifEmpty { "Whoops! Something went wrong" }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }
                    fragment.showError(errorMessage)
                }
                is Resource.Loading -> {
                    fragment.setViewVisibility(data.loading, fragment.binding!!.progressBarL)
                }
            }
        }
    }
}
