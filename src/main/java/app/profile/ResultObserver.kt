/*
 * Builds the androidx Observer that a ProfileUpdateFragment uses for a profile update result. On
 * success it shows the server message and reloads the profile. On failure it turns the exception
 * into a user message, and while loading it toggles the progress bar.
 */
package app.profile

import androidx.lifecycle.Observer as s_2
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException as h_2
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse

fun ProfileUpdateFragment.ResultObserver(): s_2<Resource<SuccessApiResponse>> =
    s_2 { result ->
        when (result) {
            is Resource.Success -> {
                val message = result.data.message
                showSuccess(message)

                // The fragment serves as the lifecycle owner, and ProfileObserver handles the
                // refreshed profile.
                viewModel.authRepository.fetchUserProfile().observe(
                    this@ResultObserver,
                    ProfileObserver(this@ResultObserver)
                )
            }

            is Resource.Failure -> {
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get its own timeout message.
                val message = when (val ex = result.throwable) {
                    is SocketTimeoutException -> "Whoops! connection time out, try again!"
                    is IOException -> "No internet connection, try again!"
                    is h_2 -> try {
                        val response = ex.response()
                        val errorBody =
                            response?.errorBody()?.string()
                        // A body that is absent, is not a JSON object, or lacks a string message
                        // field throws here and falls through to the generic catch message. An
                        // empty message gets the fallback text instead.
                        val errorJson = JsonParser.parseString(errorBody).asJsonObject
                        errorJson.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                    } catch (e: Exception) {
                        "Unknown error occur, please try again!"
                    }

                    else -> "Unknown error occur, please try again!"
                }
                showError(message)

            }

            is Resource.Loading -> {
                val loading = result.loading
                // The loading flag from the resource alone decides the visibility of progressBarL.
                setViewVisibility(loading, binding.progressBarL)
            }
        }
    }
