/*
 * Observes the Ramadan schedule resource and maps each state onto the home screen. Success shows
 * the current date with sehri-end and iftar times, failure shows a retry error whose message
 * depends on the exception type, and loading toggles the progress bar.
 */
package app.home

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import dates.DateUtils
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.home.RamadanScheduleApiResponse
import extensions.ViewUtils
import retrofit2.HttpException

class RamadanScheduleObserver<T>(val owner: HomeFragment) : Observer<T> {

    override fun onChanged(response: T) {
        if (response != null) {
            val data = response as Resource<*>
            when (data) {
                is Resource.Success -> {
                    val today = (data.data as RamadanScheduleApiResponse).today
                    // When there is no entry for today, the Ramadan card keeps whatever visibility
                    // it already had.
                    if (today != null) {
                        ViewUtils.show(owner.binding.ramadanCl)
                        owner.binding.ramadanDateTv.text = DateUtils.formatNow("dd MMM yyyy")
                        // Times arrive as 24-hour date-time strings and are shown on a 12-hour
                        // clock with AM/PM; for example, a time part of 19:05:00 is shown as 07:05
                        // PM.
                        owner.binding.sehriEndsTimeTv.text = DateUtils.reformatDate(today.sehr_time, "yyyy-MM-dd HH:mm:ss", "hh:mm aa")
                        owner.binding.iftarStartTimeTv.text = DateUtils.reformatDate(today.iftar_time, "yyyy-MM-dd HH:mm:ss", "hh:mm aa")
                    }
                }
                is Resource.Failure -> {
                    // SocketTimeoutException is checked before IOException because it is a
                    // subclass of it. In the reverse order, timeouts would get the no-internet
                    // message.
                    val message = when (val throwable = data.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            try {
                                // The HTTP error body is parsed as a JSON object and its message
                                // field is used. An unparsable body, JSON that is not an object,
                                // or a missing message field throws and falls to the generic text.
                                val jsonObject = JsonParser.parseString(
                                    throwable.response()?.errorBody()?.string()
                                ).asJsonObject
                                val errorMessage = jsonObject["message"].asString
                                if (errorMessage.isEmpty()) "Whoops! Something went wrong" else errorMessage
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }
                    // Every failure, whatever its type, ends in a retry prompt with the chosen
                    // message.
                    owner.errorUi.showErrorWithRetry(message)
                }
                is Resource.Loading -> {
                    // data.loading decides the visibility of the shared progress bar through
                    // HomeFragment's setViewVisibility.
                    owner.setViewVisibility(data.loading, owner.binding.progressBarL.progressBarL)
                }
            }
        }
    }

}
