/*
 * Shows the result of looking up a staff member's name by id on the registration screen. On
 * success the returned name is written into the full name field. On failure the error becomes a
 * message for showError, and loading shows or hides the progress layout. A null state is ignored.
 */
package app.fenvedor

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse

class StaffNameLookupObserver(private val fragment: RegisterFragment): Observer<Resource<NameByIdApiResponse>?> {
    override fun onChanged(it: Resource<NameByIdApiResponse>?) {
        it?.let {
            when (it) {
                is Resource.Success -> {
                    fragment.getBinding().fullNameEt.setText(it.data.name)
                }
                is Resource.Failure -> {
                    // Branch order matters here: a timeout is also an IOException, so it is tested
                    // first to get its own text.
                    val message: CharSequence =
                        when (val error = it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"

                            is IOException -> "No internet connection, try again!"

                            is HttpException -> {
                                try {
                                    // The error body is read once through string() and parsed for
                                    // its message field. An empty message yields the fallback
                                    // text, and any parse failure or absent field is caught and
                                    // shown as the unknown error.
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
                    fragment.getBinding().progressBarL,
                )
            }
        }
    }
}
