/*
 * Shows a quiz fetched by the "quiz_id" argument one question at a time, then submits the
 * collected answers. setupView wires the toolbar, error view, ad images and Next button, then
 * calls loadQuizQuestion, which stores the fetched list in quizQuestionList and shows its first
 * entry. The size of givenQuizQuestionAnswerList stands for the current position, so
 * showQuizQuestion derives the title and the Submit label from it. submitQuizAnswers sends that
 * list as JSON and, on success, leaves the screen and sets quizFinished on the activity-scoped
 * QuizViewModel.
 */
package quiz.question

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import app.binding.QuizQuestionFragmentBinding
import tech.gartaro.medinc.helper.autoCleared as lifecycleAware
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import prefs.SharedPrefHelper
import app.resource.Resource
import retrofit2.HttpException
import common.QuizViewModel
import login.ClickHandler
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse
import tech.gartaro.medinc.api.apiresponse.quiz.QuizQuestionAnswer
import tech.gartaro.medinc.api.apiresponse.quiz.QuizQuestionApiRsponse
import tech.gartaro.medinc.featquiz.quizquestion.QuizQuestionViewModel
import ui.setToolbarTitle as setUpWithNavGraph
import app.image.ErrorView as ErrorUi
import extensions.hide as gone
import extensions.show as visible

@AndroidEntryPoint
class QuizQuestionFragment : BaseBindingFragment<QuizQuestionFragmentBinding>() {
    /**
     * Held through autoCleared, so it is built in setupView and must not be used before then.
     */
    private var errorUi: ErrorUi by lifecycleAware()
    private val viewModel: QuizQuestionViewModel by viewModels()
    /**
     * Scoped to the activity, so a value set here stays visible after this fragment is popped.
     */
    private val sharedViewModel: QuizViewModel by activityViewModels()
    /**
     * Its size is read as the number of questions already answered; showQuizQuestion relies on
     * this to compute the position and decide on Submit.
     */
    val givenQuizQuestionAnswerList = mutableListOf<QuizQuestionAnswer>()
    var quizQuestionList = listOf<QuizQuestionApiRsponse>()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): QuizQuestionFragmentBinding {
        return QuizQuestionFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {
        with(binding) {
            topAppBarL.topAppBar.setUpWithNavGraph("")
            topAppBarL.topAppBar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
            // Retry reruns the whole fetch, which makes a new observe call on the fragment's
            // lifecycle.
            errorUi = ErrorUi(
                errorUiLL,
                mainViewGroup,
                retryAction = { loadQuizQuestion() }
            )
            // The empty default skips Picasso when no ad URL was passed, for both ad slots.
            val adsUrl = requireArguments().getString("ads", "")
            if (adsUrl.isNotEmpty()) {
                Picasso.get().load(requireArguments().getString("ads")).into(adsIv, null)
            }
            val adsUrl2 = requireArguments().getString("ads2", "")
            if (adsUrl2.isNotEmpty()) {
                Picasso.get().load(requireArguments().getString("ads2")).into(ads2Iv, null)
            }
            // Next records the answer and shows the next question; the last one submits.
            nextQuestionBtn.setOnClickListener(ClickHandler(this@QuizQuestionFragment, 6))
        }
        loadQuizQuestion()
    }


    private fun loadQuizQuestion() {
        viewModel.getQuizQuestion(requireArguments().getInt("quiz_id")).observe(this) {
            when (it) {
                is Resource.Loading -> {
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }

                is Resource.Success -> {
                    // An empty result shows a plain error with no retry, and the question list
                    // stays empty.
                    if (it.data.isEmpty()) errorUi.showError("No quiz question found")
                    else {
                        quizQuestionList = it.data
                        showQuizQuestion(quizQuestionList[0])
                    }
                }

                is Resource.Failure -> {
                    // SocketTimeoutException is a subclass of IOException, so it must be checked
                    // first or timeouts would read as "No internet connection".
                    val error = when (it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            try {
                                // A null body becomes the text "null", which parses to JsonNull;
                                // asJsonObject then throws and the catch gives the unknown-error
                                // text. A missing "message" key fails the same way, and an empty
                                // message falls back to "Whoops! Something went wrong".
                                JsonParser.parseString("${it.throwable.response()?.errorBody()?.string()}")
                                    .asJsonObject["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }

                        else -> "Unknown error occur, please try again!"
                    }
                    errorUi.showErrorWithRetry(error)
                }
            }
        }
    }

    fun showQuizQuestion(quizQuestionApiRsponse: QuizQuestionApiRsponse) {
        // With 5 questions and 4 answers recorded, 4 + 1 == 5, so the fifth question is the last
        // and the button reads Submit.
        if (givenQuizQuestionAnswerList.size + 1 == quizQuestionList.size) {
            binding.nextQuestionBtn.text = getString(R.string.submit)
        }
        binding.apply {
            topAppBarL.topAppBar.title =
                getString(R.string.total_question_of_answer_count_of_format, (givenQuizQuestionAnswerList.size + 1), quizQuestionList.size)
            // Clears the selection left over from the previous question.
            questionAnswerRg.clearCheck()
            // C and D are hidden first and shown again only when their text is non-empty, so
            // two-option questions show just A and B.
            answerOptionD.gone()
            answerOptionC.gone()
            answerOptionCView.gone()
            questionTv.text = quizQuestionApiRsponse.question
            answerOptionA.text = quizQuestionApiRsponse.op_a
            answerOptionB.text = quizQuestionApiRsponse.op_b
            answerOptionC.text = quizQuestionApiRsponse.op_c
            answerOptionD.text = quizQuestionApiRsponse.op_d
            if (quizQuestionApiRsponse.op_c.isNotEmpty()) {
                answerOptionC.visible()
                answerOptionCView.visible()
            }
            if (quizQuestionApiRsponse.op_d.isNotEmpty()) {
                answerOptionD.visible()
            }

        }
    }

    fun submitQuizAnswers() {
        // Users whose stored "userType" is "incepta" get a toast, and nothing is sent.
        if (sharedPrefHelper.getString("userType") == "incepta") return showToast("You are not authorized to participate")
        // The whole answer list is sent as one Gson JSON string together with the quiz id.
        viewModel.submitQuizAnswers(requireArguments().getInt("quiz_id"), Gson().toJson(givenQuizQuestionAnswerList))
            .observe(this) {
                when (it) {
                    is Resource.Loading -> {
                        setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                    }

                    is Resource.Success -> {
                        Snackbar.make(
                            requireActivity().findViewById<View>(android.R.id.content),
                            "${(it.data as SuccessApiResponse).message}",
                            Snackbar.LENGTH_LONG
                        ).show()
                        parentFragmentManager.popBackStack()
                        // Set after the pop so that observers on the shared view model learn that
                        // the quiz ended.
                        sharedViewModel.quizFinished.value = true
                    }

                    is Resource.Failure -> {
                        // Same mapping as in loadQuizQuestion, but the result goes to showError
                        // instead of the retry view.
                        val error = when (it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            is IOException -> "No internet connection, try again!"
                            is HttpException -> {
                                try {
                                    JsonParser.parseString("${it.throwable.response()?.errorBody()?.string()}")
                                        .asJsonObject["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }

                            else -> "Unknown error occur, please try again!"
                        }
                        showError(error)
                    }
                }
            }
    }


}
