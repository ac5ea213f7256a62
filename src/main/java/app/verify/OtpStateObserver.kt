/*
 * Handles the request that sends an OTP to a phone number. On Success it saves the phone to shared
 * preferences, then builds and shows a cancelable dialog whose verify button uses ClickHandler
 * type 0, which reads that saved number back. Failure and Loading work as in
 * NavigationStateObserver: either an error message through showError or the progress bar toggled.
 */
package app.verify

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.binding.DialogOtpCodeBinding
import app.binding.VerifyPhoneFragmentBinding
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import tech.gartaro.medinc.R

class OtpStateObserver<T>(val fragment: VerifyPhoneFragment,
                          val phone:String): Observer<T> {
    override fun onChanged(t: T) {
        t?.let {
            it as Resource<*>
            when {
                it is Resource.Success<*> -> {
                    // Must be saved before the dialog is usable, because ClickHandler reads the
                    // number from this key when verify is tapped.
                    fragment.sharedPrefHelper.setString("phone", phone)
                    val mDialogView = fragment.layoutInflater
                        .inflate(R.layout.dialog_otp_code, null, false)
                    // Inflated without a parent, and the dialog hosts the view once it is set
                    // below.
                    val binding = DialogOtpCodeBinding.bind(mDialogView)
                    val dialogBuilder = AlertDialog.Builder(fragment.requireActivity()).setCancelable(true)
                    dialogBuilder.setView(binding.root)
                    // Kept on the fragment so ClickHandler can dismiss it. Each Success creates a
                    // new dialog and overwrites this reference.
                    fragment.otpDialog = dialogBuilder.create()

                    with(binding){
                        verifyOtpBtn.setOnClickListener(ClickHandler(fragment, binding, 0))
                    }
                    fragment.otpDialog?.show()
                }
                it is Resource.Failure<*> -> {
                    with(fragment){
                        val message = when{
                            // The timeout check comes first because SocketTimeoutException extends
                            // IOException.
                            it.throwable is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            it.throwable is IOException -> "No internet connection, try again!"
                            it.throwable is HttpException -> {
                                try {
                                    // casting it to http exception
                                    val ex = it.throwable
                                    val errorResponse = ex.response()?.errorBody()?.string()
                                    val jsonParsered = JsonParser.parseString(errorResponse).asJsonObject
                                    // Uses the server's message field. Any parse failure goes to
                                    // the catch, and an empty message becomes the generic text.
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
