/*
 * Observes login calls whose success carries no data that is needed. Success only calls
 * LoginFragment.observeEvents, failures become a user message and Loading toggles the login
 * progress bar; NameLookupObserver attaches it to the migration call.
 */
package login

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import java.io.IOException
import java.net.SocketTimeoutException

class ResultObserver<T>(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values are skipped; any non-null value is cast to Resource, so only Resource
        // emissions are valid.
        value ?: return
        when (val resource = value as Resource<*>) {
            is Resource.Success -> {
                // Success leaves progressBarL alone; its visibility changes only through Loading
                // emissions.
                LoginFragment.observeEvents(fragment)
                return
            }
            is Resource.Failure -> {
                fragment.showError(
                        when (val throwable = resource.throwable) {
                            is SocketTimeoutException -> {
                                "Whoops! connection time out, try again!"
                            }
                            is IOException -> {
                                "No internet connection, try again!"
                            }
                            is h_2 -> {
                                try {
                                    val json = throwable.response()?.errorBody()?.string()
                                    // An empty "message" falls back to the generic text, while a
                                    // missing error body or malformed JSON throws and is caught
                                    // below.
                                    JsonParser.parseString(json).asJsonObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }
                            else -> {
                                "Unknown error occur, please try again!"
                            }
                        }
                )
            }
            is Resource.Loading -> {

                fragment.setViewVisibility(resource.loading, LoginFragment.getBinding(fragment).progressBarL)
            }
        }
    }
}
