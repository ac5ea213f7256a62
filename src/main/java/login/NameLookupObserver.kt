/*
 * Handles the outcome of a name lookup for a registration number. A success asks the user to
 * confirm the returned name, and only the Yes answer starts the intern-to-doctor migration with
 * bmdcNumber, whose outcomes go to ResultObserver. Failures become a user message, and Loading
 * toggles the login progress bar.
 */
package login

import androidx.lifecycle.Observer
import app.api.MigrateInternToDoctorCall
import app.resource.Resource
import app.util.showConfirmDialog as showDialog
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse

class NameLookupObserver<T>(private val fragment: LoginFragment, private val bmdcNumber: String) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null emissions are ignored; any other value must be a Resource or the cast throws.
        value ?: return
        when (val resource = value as Resource<*>) {
            is Resource.Success -> {
                fragment.requireActivity().showDialog("Yes", "No", null, "Are you ${(resource.data as NameByIdApiResponse).name}?", false, onPositiveClick = {
                    fragment.viewModel.authRepository.let {
                        // The migration call is created inside the Yes callback, so answering No
                        // sends nothing.
                        MigrateInternToDoctorCall(it, bmdcNumber)
                    }.let {
                        it.result.observe(fragment, ResultObserver<Any>(fragment))
                    }
                })
            }
            is Resource.Failure -> {
                // SocketTimeoutException is tested before IOException because it is a subclass of
                // it and would otherwise get the no-internet text.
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
                                    // The server's JSON error body must hold a string "message",
                                    // and an empty one gives the generic text. A missing body,
                                    // non-JSON text or an absent field throws into the catch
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
