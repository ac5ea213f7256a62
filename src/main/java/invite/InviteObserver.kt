/*
 * Turns each Resource it observes into UI effects on an InviteFragment. On success it builds an
 * invitation text from the stored name and the response's code and starts a plain-text send. On
 * failure it turns the throwable into a message shown through the fragment. On loading it shows or
 * hides the progress view. It reads the fragment's binding and injected sharedPrefHelper, so both
 * must already be set when a value arrives.
 */
package invite

import android.content.Intent
import androidx.lifecycle.Observer
import app.binding.ProgressButtonBinding
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import tech.gartaro.medinc.api.apiresponse.invite.InviteApiResponse

class InviteObserver<T>(val fragment: InviteFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Every value is cast to Resource; a value of any other type throws ClassCastException.
        when (val t = t as Resource<*>){
            is Resource.Success-> {

                // The success data must be an InviteApiResponse, or this cast throws.
                val textToBeShared = "${fragment.sharedPrefHelper.getString("name")} invites you to " +
                        "join CareConnect (Only for Doctors)! Use this secret code\"${(t.data as InviteApiResponse).secret_code}\"to register.\n " +
                        "Download the App now!\n Android: https://app.example/android\n iOS: https://app.example/ios\n"


                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToBeShared)
                sendIntent.type = "text/plain"
                // ACTION_SEND is started directly; if no installed app handles text/plain sends,
                // startActivity throws.
                fragment.requireActivity().startActivity(sendIntent)
            }
            is Resource.Failure -> {
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or a timeout would get the no-connection message.
                val errorMsg = when (t.throwable) {
                    is SocketTimeoutException ->
                        "Whoops! connection time out, try again!"
                    is IOException ->
                        "No internet connection, try again!"
                    is HttpException -> {
                        try {
                            // A missing body, non-object JSON, an absent "message" field or a
                            // non-string value throws here and falls through to the catch, which
                            // yields the generic message.
                            val errorString = (t.throwable as HttpException).response()?.errorBody()?.string()
                            val jsonObject = JsonParser.parseString(errorString).asJsonObject
                            var message = jsonObject["message"].asString
                            // A present but empty message is replaced with a generic one.
                            if (message.isEmpty()) {
                                message = "Whoops! Something went wrong"
                            }
                            message
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }

                    }
                    else -> "Unknown error occur, please try again!"
                }

                val viewId = InviteFragment.defaultCode
                fragment.showError(errorMsg)
            }
            is Resource.Loading -> {
                val viewId = InviteFragment.defaultCode
                val progressViewId = (fragment.binding as ProgressButtonBinding).progressBarL
                // t.loading decides whether the progress bar layout is shown or hidden.
                fragment.setViewVisibility(t.loading, progressViewId)
            }
        }
    }
}
