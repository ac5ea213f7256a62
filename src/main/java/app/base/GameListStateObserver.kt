/*
 * Renders the game list request into the fragment's views. A Success with an empty list shows a
 * message in errorUi. A non-empty list reveals the matching card for each item, fills in its title
 * and subtitle, and attaches a click listener. Loading states toggle the shared progress bar.
 * Failures are turned into a readable message and shown with a retry that restarts the request
 * chain through the fragment's errorUi.
 */
package app.base

import androidx.lifecycle.Observer
import notification.ClickDispatcher as GameItemClickListener
import app.home.ActionClickListener
import app.resource.Resource
import extensions.ViewUtils
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse
import com.google.gson.JsonParser

class GameListStateObserver<T>(private val fragment: GameListFragment) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        state?.let {
            when (it) {
                is Resource.Success<*> -> {
                    // The Success payload is treated as a list of GameItemApiResponse.
                    val data = it.data as List<GameItemApiResponse>
                    if (data.isEmpty()) {
                        fragment.errorUi.showError(fragment.getString(tech.gartaro.medinc.R.string.next_game_announced_later))
                    } else {

                        // Items with a game_type other than the three handled values are skipped.
                        // If two items share a type, the later one overwrites that card's texts
                        // and listener.
                        data.forEach { item ->
                            when (item.game_type) {
                                "puzzle" -> {
                                    fragment.binding.apply {
                                        ViewUtils.show(puzzleGameView)
                                        puzzleGameTitleTv.text = item.title
                                        puzzleGameTimeTv.text = item.sub_title
                                        // Each card gets its own listener class, built with the
                                        // fragment, the item and a number.
                                        puzzleGameView.setOnClickListener(GameItemClickListener(fragment, item, 2))
                                    }

                                }
                                "wisdom" -> {
                                    fragment.binding.apply {
                                        ViewUtils.show(obroNiaView)
                                        obroNiaTitleTv.text = item.title
                                        obroNiaTimeTv.text = item.sub_title
                                        obroNiaView.setOnClickListener(ActionClickListener(fragment, item, 2))
                                    }

                                }
                                "word" -> {
                                    fragment.binding.apply {
                                        ViewUtils.show(wordGameView)
                                        wordGameTitleTv.text = item.title
                                        wordGameTimeTv.text = item.sub_title
                                        wordGameView.setOnClickListener(app.home.ClickDispatcher(fragment, item, 3))
                                    }
                                }
                            }
                        }
                    }
                }
                is Resource.Loading<*> -> {
                    // Shows or hides the progress bar that GamePointObserver also drives,
                    // according to it.loading.
                    fragment.setViewVisibility(it.loading, fragment.binding.progressBarL.progressBarL)
                }
                is Resource.Failure<*> -> {
                    // The order of the branches matters: SocketTimeoutException is a subclass of
                    // IOException, so it has to be checked first to get its own message.
                    val msg = when (it.throwable) {
                        is SocketTimeoutException -> {
                            "Whoops! connection time out, try again!"
                        }
                        is IOException -> {
                            "No internet connection, try again!"
                        }
                        is HttpException -> {
                            try {
                                // A non-JSON body, a non-object body or a missing message field
                                // throws, and the catch turns that into the generic message. For
                                // example, {"message":"Invalid token"} yields "Invalid token", and
                                // {"message":""} yields "Whoops! Something went wrong".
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
                    // The retry action is the lambda set in GameListFragment.setupView, which
                    // starts again from the points request.
                    fragment.errorUi.showErrorWithRetry(msg)

                }
            }
        }
    }

}
