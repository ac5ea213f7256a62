/*
 * Decides where the app goes at launch. It builds the splash binding by looking up each child view
 * by hand. If the stored login flag is set, it observes the repository's user profile. On success
 * it checks intern account age and banned status before navigating. On failure it maps the
 * exception to a message in a dialog, whose callback can finish the activity or clear stored data
 * and open login. Every forced logout clears the shared preferences before the login screen opens.
 */
package tech.gartaro.medinc.featauth.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.binding.SimpleHeaderBinding
import app.resource.Resource
import base.BaseActivity

import com.google.gson.JsonParser

import dagger.hilt.android.AndroidEntryPoint

import app.util.DialogHelper

import navigation.Navigator

import prefs.SharedPrefHelper

import java.io.IOException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import tech.gartaro.medinc.R
import tech.gartaro.medinc.cv.CustomBoldTv
import tech.gartaro.medinc.cv.CustomTV

@AndroidEntryPoint
class SplashActivity : BaseActivity<SimpleHeaderBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    // ViewModels
    private val splashViewModel: SplashViewModel by viewModels()

    /**
     * Looks up the children in a fixed order and sets missingId before each lookup, so the
     * exception names the first view not found. For example, if both text views exist but
     * developedCompanyTv does not, the message names developedCompanyTv and the image is never
     * looked up.
     */
    override fun createBinding(): SimpleHeaderBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.appVersionTv
        val appVersionTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.appVersionTv)
        if (appVersionTv != null) {
            missingId = R.id.developedByTv
            val developedByTv = ViewBindings.findChildViewById<CustomTV>(view, R.id.developedByTv)
            if (developedByTv != null) {
                missingId = R.id.developedCompanyTv
                val developedCompanyTv = ViewBindings.findChildViewById<CustomBoldTv>(view, R.id.developedCompanyTv)
                if (developedCompanyTv != null) {
                    missingId = R.id.splashIv
                    val splashIv = ViewBindings.findChildViewById<ImageView>(view, R.id.splashIv)
                    if (splashIv != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return SimpleHeaderBinding(
                            view as ConstraintLayout,
                            appVersionTv,
                            developedByTv,
                            developedCompanyTv,
                            splashIv
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The profile is fetched only when the stored login flag is true; otherwise the user goes
        // straight to login.
        if (sharedPrefHelper.getBoolean("loginStatus")) {
            observeAuthState()

        } else {
            Navigator.navigateToLogin(this)
        }
    }

    fun observeAuthState() {
        // The observer is bound to this activity's lifecycle. Emissions that are neither Success
        // nor Failure fall to the empty branch and change nothing.
        splashViewModel.authRepository.fetchUserProfile().observe(this) { userProfile ->
            when (userProfile) {
                is Resource.Success -> {

                    if (userProfile.data.user_type == "intern") {
                        val createdAt = userProfile.data.created_at
                        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        // Starts at 5 so that a date which fails to parse keeps the intern logged
                        // in. A null created_at parses as an empty string, throws ParseException
                        // and also keeps 5.
                        var numberOfDaysDifference: Int = 5
                        try {
                            val createdDate: Date? =
                                format.parse(createdAt ?: "")
                            // Elapsed milliseconds divided by 86,400,000 and truncated. An account
                            // created 365 days ago gives 365, which is above 364, so the user is
                            // logged out. At 364 days and 23 hours the result truncates to 364,
                            // and the user stays.
                            numberOfDaysDifference =
                                ((Calendar.getInstance().timeInMillis - (createdDate?.time ?: 0L)) / (1000 * 60 * 60 * 24)).toInt()
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        // Intern accounts older than a year are logged out
                        if (numberOfDaysDifference > 364) {
                            sharedPrefHelper.clear()
                            Navigator.navigateToLogin(this)
                            return@observe
                        }
                    }
                    // Runs for every user type that was not logged out above.
                    if (userProfile.data.status == "banned") {
                        showMessageDialog("Your Account is Disabled.")
                    } else Navigator.navigate(this)
                }
                is Resource.Failure -> {
                    var msg = "Unknown error occur, please try again!"

                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first; otherwise timeouts would show the no-internet message.
                    if (userProfile.throwable is SocketTimeoutException) {
                        msg = "Whoops! connection time out, try again!"
                    } else if (userProfile.throwable is IOException) {
                        msg = "No internet connection, try again!"
                    } else if (userProfile.throwable is HttpException) {
                        // A 401 clears stored data and opens login. The return leaves the
                        // observer, so no dialog is shown.
                        msg = if (userProfile.throwable.code() == 401) {
                            // User login session expired
                            sharedPrefHelper.clear()
                            Navigator.navigateToLogin(this)
                            return@observe
                        } else {
                            try {
                                // Expects the error body to be a JSON object with a string
                                // "message". An unreadable body, non-JSON text, a non-object or a
                                // missing key throws and ends in the generic message below.
                                val errorMessageJson =
                                    JsonParser.parseString(userProfile.throwable.response()?.errorBody()?.string())
                                val errorMessage =
                                    errorMessageJson.asJsonObject.get("message").asString
                                // A present but empty message string gets the fallback text
                                // instead.
                                if (errorMessage.isNotEmpty()) {
                                    errorMessage
                                } else {
                                    "Whoops! Something went wrong"
                                }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                    }
                    showMessageDialog(msg)
                }
                else -> {}
            }
        }
    }

    /**
     * Callback actions: "RETRY" sets RESULT_OK and finishes this activity, "OK" does nothing here,
     * and "REFRESH" clears stored data and opens login. Any other value is ignored.
     */
    private fun showMessageDialog(msg: String) {
        DialogHelper.showDialog(
            this,
            "REFRESH",
            msg,
            false,
            actionCallback = {
                when (it) {
                    "RETRY" -> {
                        val data = Intent()
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    "OK" -> {

                    }
                    "REFRESH" -> {
                        sharedPrefHelper.clear()
                        Navigator.navigateToLogin(this)
                    }
                }
            }
        )
    }
}
