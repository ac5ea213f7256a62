/*
 * Handles the states of the intern-to-doctor migration call. Success wipes the stored preferences
 * except the product sync flag and then navigates away through Navigator. Failure and loading are
 * reported the same way as in the name lookup, as an error message or a progress-bar toggle.
 */
package app.profile

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import navigation.Navigator
import retrofit2.HttpException as HttpError

class ProductSyncObserver(val fragment: ProfileUpdateFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if(value != null) {
            val resource = value as Resource<*>
            when (resource) {
                is Resource.Success -> {
                    // keep the product sync flag across clearing the stored preferences
                    val syncedStatus =
                        fragment.getSharedPrefHelper().getBoolean("productSyncedStatus")
                    // The flag has to be read before this clear, because clear would leave it
                    // unset; the value is then written back, so true stays true.
                    fragment.getSharedPrefHelper().clear()
                    fragment.getSharedPrefHelper().putBoolean(
                        "productSyncedStatus",
                        syncedStatus
                    )
                    val requireActivity = fragment.requireActivity()
                    Navigator.navigate(requireActivity)
                }

                is Resource.Failure -> {
                    val error = resource.throwable
                    // The timeout case must come before IOException, because
                    // SocketTimeoutException extends it.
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

                                // Any parse problem, including a null body or a missing message
                                // field, is caught and mapped to the unknown-error text.
                                val jsonObject = JsonParser.parseString(errorBody).asJsonObject
                                val errorMessage = jsonObject["message"].asString
                                // An empty message string falls back to the generic text rather
                                // than showing a blank error.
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
                    val isLoading = resource.loading
                    val progressBar = fragment.requireBinding().progressBarL
                    // resource.loading decides whether the bar is shown or hidden; this is the
                    // same progress bar the other observers use.
                    fragment.setViewVisibility(isLoading, progressBar)
                }
            }
        }
    }
}
