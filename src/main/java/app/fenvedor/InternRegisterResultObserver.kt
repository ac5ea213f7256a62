/*
 * Reacts to each state of an intern registration request on the fragment's screen. A success saves
 * the entered password, then requests a token refresh with the stored phone and password. That
 * result goes to a ChainedRegisterObserver tied to the fragment's lifecycle. A failure becomes a
 * message for showError, and loading shows or hides the progress layout.
 */
package app.fenvedor

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class InternRegisterResultObserver(private val fragment: InternRegFragment, private val password: String) : Observer<Resource<*>?> {
    override fun onChanged(it: Resource<*>?) {
        it?.let {
            when (it) {
                is Resource.Success -> {
                    fragment.sharedPrefHelper.setString("password", password)
                    fragment.viewModel.refreshToken(
                        fragment.sharedPrefHelper.getString("phone"),
                        fragment.sharedPrefHelper.getString("password"),
                    )
                        .observe(fragment, ChainedRegisterObserver(fragment))
                }
                is Resource.Failure -> {
                    // SocketTimeoutException is a subclass of IOException, so it must stay above
                    // that branch to keep its own text.
                    val message: CharSequence =
                        when (val error = it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"

                            is IOException -> "No internet connection, try again!"

                            is HttpException -> {
                                // The HTTP error body is parsed as JSON for its message field. An
                                // empty message falls back to the generic text, while a missing
                                // body, non-JSON text or an absent field ends in the catch.
                                try {
                                    JsonParser.parseString(error.response()?.errorBody()?.string())
                                        .asJsonObject.get("message").asString.ifEmpty {
                                            "Whoops! Something went wrong"
                                        }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }

                            else -> "Unknown error occur, please try again!"
                        }
                    fragment.showError(message)
                }
                is Resource.Loading -> fragment.setViewVisibility(
                    it.loading,
                    fragment.binding!!.progressBarL,
                )
            }
        }
    }
}
