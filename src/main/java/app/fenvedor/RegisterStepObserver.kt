/*
 * Is the middle step of the registration chain. When the token request succeeds, it asks for the
 * user profile and passes that result to RegisterResultObserver. Failures become messages for
 * showError. Loading states toggle the progress bar.
 */
package app.fenvedor

import androidx.lifecycle.Observer
import com.google.gson.JsonParser
import app.resource.Resource
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class RegisterStepObserver( val fragment: DoctorRegistrationFragment) : Observer<Resource<*>?> {
    override fun onChanged(it: Resource<*>?) {
        when(it){
            is Resource.Success -> {
                // Each Success adds another observer for the profile request, tied to the
                // fragment's lifecycle; the token response itself is not read.
                fragment.viewModel.getUserProfile().observe(fragment,RegisterResultObserver(fragment))

            }

            is Resource.Failure -> {
                // Timeout is matched before IOException, its supertype; otherwise a timeout would
                // show the no-internet message.
                val errorMessage =
                    when (it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            try {
                                // Reading or parsing the error body can throw when it is null, not
                                // an object, or has no "message" key; the catch supplies generic
                                // text.
                                val jsonObject = JsonParser.parseString(it.throwable.response()?.errorBody()
                                    ?.string()).asJsonObject
                                val message = jsonObject["message"].asString
                                // An empty message from the server is replaced with generic text.
                                if (message.isEmpty()) {
                                    "Whoops! Something went wrong"
                                } else {
                                    message
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }

                fragment.showError(errorMessage)

            }

            is Resource.Loading -> {
                val isLoading = it.loading
                // The progress bar follows the loading flag of the token request.
                fragment.setViewVisibility(isLoading,fragment.binding!!.progressBarL)
            }
            else -> {}
        }
    }
}
