/*
 * Fills the profile form from a loaded user profile. On success it sets each text field, the
 * avatar image and the gender radio buttons from the response. Failures turn into a message passed
 * to showError, and loading states toggle the progress bar. Each view is reached through
 * requireBinding on every access.
 */
package app.profile

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso as ImageLoader
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException as HttpError
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.userprofile.UserProfileApiResponse

class ProfileObserver(
    val fragment: ProfileUpdateFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if(value != null) {
            // Null values are skipped; anything else is cast to Resource, and a different type
            // throws.
            val resource = value as Resource<*>
            when (resource) {

                is Resource.Success -> {
                    val r = resource.data as UserProfileApiResponse

                    val avatarName = r.avatar
                    // With no avatar name the image view keeps whatever it already shows; nothing
                    // is loaded or cleared.
                    if (avatarName != null) {
                        // The URL is the fragment's imageBaseUrl with the avatar name appended
                        // unchanged, so any separator must already be in one of them.
                        val builder = ImageLoader.get().load(fragment.imageBaseUrl + avatarName)
                        // The primary color fills the view until the download completes; into is
                        // given no callback, so load failures are not reported here.
                        builder.placeholder(R.color.colorPrimary)
                        builder.into(fragment.requireBinding().avatarView, null)
                    }

                    fragment.requireBinding().nameView.setText(r.name)
                    fragment.requireBinding().mobileView.setText(r.mobile)
                    fragment.requireBinding().idView.setText(
                        fragment.getString(
                            R.string.id_format,
                            r.doctor_id
                        )
                    )
                    fragment.requireBinding().dobView.setText(r.dob)
                    fragment.requireBinding().anniversaryView.setText(r.anniversary)
                    fragment.requireBinding().emailView.setText(r.email)
                    fragment.requireBinding().addressView.setText(r.address)
                    fragment.requireBinding().upazillaView.setText(r.upazilla)
                    fragment.requireBinding().districtView.setText(r.district)
                    fragment.requireBinding().divisionView.setText(r.division)
                    fragment.requireBinding().divisionView.setText(r.division)
                    fragment.requireBinding().specialistView.setText(r.specialist)
                    fragment.requireBinding().medicalCollageView.setText(r.medical_collage)
                    fragment.requireBinding().batchNumberView.setText(r.batchNumber)
                    // Only the exact lowercase string male checks the male button; any other
                    // value, including null or Male, checks female.
                    if (r.gender == "male") {
                        fragment.requireBinding().maleRadio.isChecked = true
                    } else {
                        fragment.requireBinding().femaleRadio.isChecked = true
                    }

                }

                is Resource.Failure -> {
                    val error = resource.throwable
                    // The timeout check comes before IOException, because SocketTimeoutException
                    // is a subclass and would otherwise match the no-internet case.
                    val message = when(error) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is HttpError -> {
                            try {
                                val errorBody = (error as HttpError).response?.errorBody?.string()
                                // A null or non-JSON body, a body that is not an object, or a
                                // missing message field throws and is caught below.
                                val jsonObject = JsonParser.parseString(errorBody).asJsonObject
                                val errorMessage = jsonObject["message"].asString
                                // An empty message gets the generic text, so the user never sees a
                                // blank error.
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
                    // The Loading state's flag is passed straight to setViewVisibility for the
                    // shared progress bar.
                    val isLoading = resource.loading
                    val progressBar = fragment.requireBinding().progressBarL
                    fragment.setViewVisibility(isLoading, progressBar)
                }
            }
        }
    }
}
