/*
 * Reacts to the states of a BMDC name lookup. On success it asks the user to confirm the returned
 * name, and a yes starts the intern-to-doctor migration, whose states go to a ProductSyncObserver
 * on the same fragment. Failures become a user-facing message passed to showError, and loading
 * states toggle the fragment's progress bar.
 */
package app.profile

import androidx.lifecycle.Observer
import app.api.MigrateInternToDoctorCall
import app.resource.Resource
import com.google.gson.JsonParser
import app.util.DialogHelper
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Objects
import retrofit2.HttpException as HttpError
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse

class NameLookupObserver(
    val fragment: ProfileUpdateFragment,
    val bmdcNumber: String
) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null emissions are ignored; any non-null value must be a Resource, or the cast throws.
        if (value != null) {
            val resource = value as Resource<*>

            when (resource) {
                is Resource.Success -> {
                    val requireActivity = fragment.requireActivity()
                    val r = resource.data as NameByIdApiResponse
                    DialogHelper.showConfirmDialog(
                        requireActivity,
                        "Yes",
                        "No",
                        null,
                        "Are you ${r.name}?",
                        false,
                        {
                            val viewModel = fragment.viewModel
                            Objects.requireNonNull(viewModel)
                            val authRepository = viewModel.authRepository
                            Objects.requireNonNull(authRepository)
                            // The migration result is observed with the fragment as lifecycle
                            // owner, so updates stop once the fragment is destroyed.
                            MigrateInternToDoctorCall(authRepository, bmdcNumber)
                                .result.observe(
                                fragment,
                                ProductSyncObserver(fragment)
                            )
                        }
                    )
                }

                is Resource.Failure -> {
                    val error = resource.throwable
                    // SocketTimeoutException is a subclass of IOException, so it must be checked
                    // first, or timeouts would read as no internet.
                    val message = when (error) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }

                        is IOException -> {
                            "No internet connection, try again!"
                        }

                        is HttpError -> {
                            try {
                                val errorBody = (error as HttpError)
                                    .response
                                    ?.errorBody
                                    ?.string()

                                // A missing body, a body that is not a JSON object, or one without
                                // a string message field throws here and falls through to the
                                // generic text in the catch.
                                val jsonObject = JsonParser.parseString(errorBody).asJsonObject
                                val errorMessage = jsonObject["message"].asString
                                // An empty server message, such as {"message":""}, is replaced by
                                // the generic fallback.
                                errorMessage.ifEmpty { "Whoops! Something went wrong" }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }

                        else -> {
                            "Unknown error occur, please try again!"
                        }
                    }
                    fragment.showError(message)
                }

                is Resource.Loading -> {
                    // The flag carried by the Loading state decides whether the progress bar is
                    // shown or hidden.
                    val isLoading = resource.loading
                    val progressBar = fragment.requireBinding().progressBarL
                    fragment.setViewVisibility(isLoading, progressBar)
                }
            }
        }
    }
}
