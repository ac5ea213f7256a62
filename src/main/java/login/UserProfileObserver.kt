/*
 * Decides where login goes once the user profile arrives. Interns whose account is more than 364
 * whole days old are held at a migration dialog that cannot be cancelled. Otherwise a "banned"
 * status shows a disabled-account alert tied to observeEvents, and every other status records the
 * login and navigates on. Failures become user messages, and Loading toggles the login progress
 * bar.
 */
package login

import android.app.AlertDialog
import androidx.lifecycle.Observer
import app.binding.DialogMigrateToDoctorBinding
import navigation.Navigator
import app.resource.Resource
import app.util.showAlertDialog
import com.google.gson.JsonParser
import retrofit2.HttpException as h_2
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse

class UserProfileObserver<T>(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value ?: return
        when (val resource = value as Resource<*>) {
            is Resource.Success -> {
                // The success payload is cast to UserProfileApiResponse, and any other type
                // throws.
                val response = resource.data as UserProfileApiResponse
                // Interns registered more than 364 days ago get the update dialog first
                var isExtraInternYear = false
                if (response.user_type == "intern") {
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val internCompleteYear = try {
                        // A null created_at is parsed as "", which throws ParseException like any
                        // other unparsable text.
                        val createdAt = dateFormat.parse(response.created_at ?: "")
                        val nowTime = Calendar.getInstance().timeInMillis
                        // Integer division truncates. An account created 400 days and 10 hours ago
                        // gives 34,596,000,000 ms / 86,400,000 = 400, which is above 364, while
                        // one 364 days and 23 hours old gives 364 and is not held.
                        val timeDiff = nowTime - (createdAt?.time ?: 0)
                        // 1000 * 60 * 60 * 24 = 86,400,000 fits in Int, so the product does not
                        // overflow before it is widened to Long.
                        val millisecondsInADay : Long = 1000 * 60 * 60 * 24
                        (timeDiff / millisecondsInADay).toInt()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // Unparsable dates count as 5 days, well under the threshold, so such
                        // interns skip the dialog.
                        5
                    }

                    if (internCompleteYear > 364) {
                        isExtraInternYear = true
                    }
                }
                if (isExtraInternYear) {
                    val dialogBinding = DialogMigrateToDoctorBinding.inflate(fragment.layoutInflater)
                    // Back presses and outside touches cannot cancel the dialog. Update hands the
                    // inflated dialog binding to BmdcDialogClickListener, and Cancel uses
                    // DismissDialogClickListener; neither the status check nor navigation runs on
                    // this path.
                    AlertDialog.Builder(fragment.requireActivity())
                            .setCancelable(false)
                            .setView(dialogBinding.root)
                            .setPositiveButton("Update", BmdcDialogClickListener(dialogBinding, fragment))
                            .setNegativeButton("Cancel", DismissDialogClickListener)
                            .show()
                } else {

                    // Only the exact string "banned" blocks; any other status, null included,
                    // counts as a normal login.
                    when (response.status) {
                        "banned" -> {
                            fragment.requireActivity().showAlertDialog("Okay", "Your Account is Disabled.", true) {
                                // observeEvents runs only through the alert's callback, not right
                                // away.
                                LoginFragment.observeEvents(fragment)
                            }
                        }
                        else -> {
                            // Signed in: the splash screen goes straight to main from now on.
                            fragment.sharedPrefHelper.putBoolean("loginStatus", true)
                            Navigator.navigate(fragment.requireActivity())
                        }
                    }
                }
            }
            is Resource.Failure -> {
                // Uses the same failure mapping as the other login observers: the timeout check
                // comes before the IOException it extends, then the HTTP body's "message" when
                // present, else fixed texts.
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
