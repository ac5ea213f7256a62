/*
 * Turns each Resource state from the credential-update call, started by the OTP dialog, into UI on
 * VerifyPhoneFragment. Success sets a navigation flag on the activity-scoped view model, chosen by
 * the fragment's destination argument. Failure maps the throwable to a message for showError, and
 * Loading toggles the progress bar.
 */
package app.verify

import androidx.lifecycle.Observer
import app.binding.VerifyPhoneFragmentBinding
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class NavigationStateObserver<T>(val fragment: VerifyPhoneFragment): Observer<T> {
    override fun onChanged(t: T) {
        // Null emissions are ignored, and any non-null value that is not a Resource throws
        // ClassCastException at the cast below.
        t?.let {
            it as Resource<*>
            when {
                it is Resource.Success<*> -> {
                    with(fragment){
                        // Any other destination, or a missing argument, sets the forgot-password
                        // flag.
                        if (requireArguments().getString("destination") == "signUpScreen")
                            resultViewModel.userTypeNavigation.value = true
                        else resultViewModel.forgotPasswordNavigation.value = true
                    }
                }
                it is Resource.Failure<*> -> {
                    with(fragment){
                        val message = when{
                            // SocketTimeoutException is a subtype of IOException, so this check
                            // must stay before the IOException branch.
                            it.throwable is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            it.throwable is IOException -> "No internet connection, try again!"
                            it.throwable is HttpException -> {
                                try {
                                    // casting it to http exception
                                    val ex = it.throwable
                                    val errorResponse = ex.response()?.errorBody()?.string()
                                    val jsonParsered = JsonParser.parseString(errorResponse).asJsonObject
                                    // A missing body, non-object JSON or absent message field
                                    // throws into the catch, and an empty message falls back to
                                    // the generic text.
                                    jsonParsered["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                                }catch (e: Exception){
                                    "Unknown error occur, please try again!"
                                }
                            }
                            else -> "Unknown error occur, please try again!"
                        }
                        showError(message)
                    }
                }
                it is Resource.Loading<*> -> {
                    with(fragment){
                        val binding = (binding as VerifyPhoneFragmentBinding)
                        setViewVisibility(it.loading, binding.progressBarL)
                    }
                }
            }
        }

    }
}
