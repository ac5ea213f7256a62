/*
 * Reacts to quiz-list results from LiveData by updating the fragment's adapter, progress bar or
 * error view. A Success with an empty list shows the announced-later message and leaves the
 * adapter's previous list untouched. A Failure is turned into a user message that is shown with a
 * retry option.
 */
package app.fragment

import androidx.lifecycle.Observer
import app.resource.Resource
import com.google.gson.JsonParser
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse

class QuizListObserver<T>(val fragment: QuizListFragment) : Observer<T> {
    override fun onChanged(result: T) {
        result?.let {
            when (result) {
                is Resource.Success<*> -> {
                    if ((result.data as List<*>).isEmpty()) {
                        fragment.errorUi.showError(fragment.getString(R.string.next_quiz_announced_later))
                    } else {
                        fragment.adapter.quizzes = result.data as List<QuizListApiResponse>
                        fragment.adapter.notifyDataSetChanged()
                    } }
                is Resource.Loading<*> -> fragment.setViewVisibility(result.loading, fragment.binding.progressBarL.progressBarL)
                is Resource.Failure<*> -> {
                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first, or timeouts would be reported as no connection.
                    val errorMessage = when (result.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            val ex = result.throwable
                            try {
                                // Reads the message field from the JSON error body. A missing
                                // body, JSON that is not an object or an absent field throws and
                                // falls back to the unknown-error text, and an empty message gets
                                // the generic text.
                                val error = JsonParser.parseString(ex.response()?.errorBody()?.string())
                                    .asJsonObject["message"].asString
                                if (error.isNotEmpty()) error  else  "Whoops! Something went wrong"
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }
                    fragment.errorUi.showErrorWithRetry(errorMessage)

                }
            }

        }

    }
}
