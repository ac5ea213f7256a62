/*
 * Handles the points request state for GameListFragment. On Success it fills in the player's
 * position and total points, and only then starts the game list request. A failure here therefore
 * leaves the list unrequested until the user retries. Loading and Failure are handled as in
 * GameListStateObserver: they toggle the shared progress bar and show a mapped message with retry.
 */
package app.base

import androidx.lifecycle.Observer
import app.api.GameItemListCall
import app.resource.Resource
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.game.GamePointApiResponse

class GamePointObserver<T>(private val fragment: GameListFragment) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        state?.let {
            when (it) {
                is Resource.Success<*> -> {
                   // The position is converted to a string before it is placed into the format
                   // resource.
                   fragment.binding.positionTv.text =
                       fragment.getString(tech.gartaro.medinc.R.string.your_position_format, (it.data as GamePointApiResponse).position.toString())

                    // Each Success value that arrives starts its own list request with a new
                    // observer.
                    fragment.binding.totalPointsTv.text = fragment.getString(tech.gartaro.medinc.R.string.total_point_format,  (it.data as GamePointApiResponse).points.toString())

                    // The game list is loaded once the points have arrived
                    GameItemListCall(fragment.gameListViewModel.gameRepository).liveData.observe(fragment, GameListStateObserver<Any>(fragment))


                }
                is Resource.Loading<*> -> {
                    // The same progress bar is later toggled by the list request.
                    fragment.setViewVisibility(it.loading, fragment.binding.progressBarL.progressBarL)
                }
                is Resource.Failure<*> -> {
                    // The timeout case is checked before IOException because
                    // SocketTimeoutException extends it. An HTTP error body such as
                    // {"message":"Expired"} shows "Expired", and any parse failure shows the
                    // generic message.
                    val msg = when (it.throwable) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is HttpException -> {
                            try {
                                val errorJsonString = it.throwable.response()?.errorBody()?.string()
                                JsonParser.parseString(errorJsonString).asJsonObject.get("message")
                                    .asString.ifEmpty {
                                        "Whoops! Something went wrong"
                                    }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> {
                            "Unknown error occur, please try again!"
                        }
                    }
                    // Retry re-runs the points request, which leads back to this observer.
                    fragment.errorUi.showErrorWithRetry(msg)

                }
            }
        }
    }

}
