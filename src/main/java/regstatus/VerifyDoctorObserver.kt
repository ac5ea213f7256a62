/*
 * Turns each Resource state of the doctor-verification call into fragment updates. Loading toggles
 * the progress bar, Success stores the points and shows the server message, and Failure maps the
 * throwable to an error text for showError.
 */
package regstatus

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException
import tech.gartaro.medinc.api.apiresponse.dashboard.VerifyDoctorApiResponse
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Shows the result of verifying a scanned doctor. On success the server's message is shown and the
 * new reward points are stored under "rewardsPoint".
 */
class VerifyDoctorObserver(
    private val fragment: InceptaRegStatusFragment
) : Observer<Resource<VerifyDoctorApiResponse>> {
    override fun onChanged(value: Resource<VerifyDoctorApiResponse>) {
        when (value) {
            is Resource.Success -> {
                // Overwrites the stored points with the server's new total rather than adding to
                // them.
                fragment.sharedPrefHelper.putInt("rewardsPoint", value.data.new_reward_point)
                fragment.showSuccess(value.data.message)
            }
            is Resource.Loading -> {
                // Needs the fragment's binding to be set when a Loading state arrives, since !!
                // throws on null.
                fragment.setViewVisibility(value.loading, fragment.binding!!.progressBarL.progressBarL)
            }
            is Resource.Failure -> {
                // SocketTimeoutException is an IOException, so it is matched first.
                fragment.showError(
                    when (val throwable = value.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> try {
                            // Uses the "message" field of the JSON error body, or the "Whoops!"
                            // text if that field is empty. A missing body, non-JSON text or
                            // missing field throws and ends in the unknown-error text. Example:
                            // {"message":"Not found"} shows Not found.
                            JsonParser.parseString(throwable.response()?.errorBody()?.string())
                                .asJsonObject.get("message").asString.ifEmpty { "Whoops! Something went wrong" }
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }
                        else -> "Unknown error occur, please try again!"
                    }
                )
            }
        }
    }
}
