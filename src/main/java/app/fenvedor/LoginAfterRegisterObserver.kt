/*
 * Turns each Resource emitted after sign-up into a UI reaction on the RegisterFragment. On success
 * it stores the password passed in, then asks the fragment's view model for a token with the saved
 * phone and password. The outcome of that request is handed to a ChainedNameObserver, so control
 * moves on to that observer. On failure it picks a message from the throwable's type and shows it,
 * and on loading it toggles the progress bar. Null emissions are ignored.
 */
package app.fenvedor

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

class LoginAfterRegisterObserver(private val fragment: RegisterFragment, private val password: String): Observer<Resource<*>?> {

    override fun onChanged(value: Resource<*>?) {
        value?.let {
            when (it) {
                is Resource.Success -> {
                    // This must run before the getString("password") call below, so the token
                    // request reads the password just saved.
                    fragment.sharedPrefHelper.setString("password", password)

                    fragment.viewModel
                        .refreshToken(
                            fragment.sharedPrefHelper.getString("phone"),
                            fragment.sharedPrefHelper.getString("password")
                        ).observe(fragment, ChainedNameObserver(fragment))
                }
                is Resource.Failure -> {
                    // This default is kept for any throwable that matches none of the three
                    // branches.
                    var message = "Unknown error occur, please try again!"

                    // SocketTimeoutException is a subclass of IOException, so it has to be tested
                    // first or the timeout message would never be shown.
                    when(it.throwable) {
                        is SocketTimeoutException -> {
                            message = "Whoops! connection time out, try again!"
                        }

                        is IOException -> {
                            message = "No internet connection, try again!"
                        }

                        is HttpException -> {
                            try {
                                val throwable = it.throwable
                                val errBody =  (throwable as HttpException).response()?.errorBody()?.string()
                                // A null or non-JSON body makes this throw. A missing "message"
                                // key makes asString throw on the null value. Both cases end in
                                // the catch below.
                                val jObjError = JsonParser.parseString(errBody).asJsonObject
                                message = jObjError["message"].asString

                                // A "message" field that is present but empty gets the generic
                                // fallback instead.
                                if (message.isEmpty()) {
                                    message = "Whoops! Something went wrong"
                                }
                            } catch (e: Exception) {
                                message = "Unknown error occur, please try again!"
                            }
                        }
                    }

                    fragment.showError(message)
                }

                is Resource.Loading -> {
                    // The loading flag sets whether the form's progress bar is visible.
                    fragment.setViewVisibility(
                        it.loading,
                        fragment.getBinding().progressBarL
                    )
                }

                else -> Unit
            }
        }
    }
}
