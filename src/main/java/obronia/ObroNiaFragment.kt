/*
 * Runs a timed quiz screen: it loads the questions for the game_id argument, starts a countdown of
 * game_time milliseconds and shows the first question. The countdown's text and its completion
 * come back through ObroNiaViewModel's LiveData. Completion, a confirmed quit or a retry after
 * loading can all lead to submitAnswers. That method sends the answers as JSON, pops this fragment
 * and hands the server's result to the activity-scoped GameViewModel. Loading and submitting share
 * one progress indicator and one error view, and whether questions is filled decides which step a
 * retry repeats.
 */
package obronia

import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import app.binding.MedicalGameFragmentBinding
import tech.gartaro.medinc.helper.autoCleared
import base.BaseBindingFragment as ViewBindingFragment
import notification.ClickDispatcher
import extensions.hide
import extensions.show
import app.util.showConfirmDialog
import game.GameViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import prefs.SharedPrefHelper
import app.resource.Resource
import retrofit2.HttpException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionAnswer
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse
import tech.gartaro.medinc.featgame.obronia.ObroNiaViewModel
import ui.setToolbarTitle
import app.image.ErrorView as ErrorUi

class ObroNiaFragment : ViewBindingFragment<MedicalGameFragmentBinding>() {
    private var errorUi: ErrorUi by autoCleared()
    private val gameViewModel by viewModels<ObroNiaViewModel>()
    /**
     * Stays empty until a load returns at least one question; the retry handler and the title's
     * total both read it.
     */
    var questions: List<GameQuestionItemApiResponse> = emptyList()
    private var backPressCallback: OnBackPressedCallback by autoCleared()

    /**
     * Shared with the activity, so the result posted here can still be read after this fragment
     * leaves the back stack.
     */
    private val submitViewModel : GameViewModel by activityViewModels()

    /**
     * Serialized with Gson as the submission body; its size also gives the current question's
     * number in showQuestion.
     */
    val answers = mutableListOf<GameQuestionAnswer>()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    override fun createBinding(): MedicalGameFragmentBinding {
        return MedicalGameFragmentBinding.inflate(layoutInflater)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        errorUi = ErrorUi(
            binding.errorUiLL,
            binding.mainView
        ) {
            // Until the questions are in, retry reloads them; after that only the submission can
            // have failed, so it sends the recorded answers again.
            if (questions.isEmpty())
                loadQuestions()
            else
                submitAnswers()
        }

        binding.topAppBarL.topAppBar.setToolbarTitle(getString(R.string.top_scorer))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            confirmQuit()
        }

        gameViewModel.statusMessage.observe(this) {
            it?.let {
                // Each tick's mm:ss string is placed into the time_left_format text.
                binding.timerTv.text = getString(R.string.time_left_format, it)
            }
        }

        // The timer only ever reports completion, so any value triggers submission
        gameViewModel.finished.observe(this) {
            it?.let {
                submitAnswers()
            }
        }

        binding.questionOptionA.bindOption("A")
        binding.questionOptionB.bindOption("B")
        binding.questionOptionC.bindOption("C")

        // The load starts only after the observers are registered, so the timer's first tick
        // already has a listener.
        loadQuestions()

    }

    private fun Button.bindOption(optionStr: String) {
        this.setOnClickListener(ClickDispatcher(this@ObroNiaFragment, optionStr, 3))
    }


    /**
     * Observes the repository's result for game_id. An empty list shows an error with no retry. A
     * failure offers retry, which calls this method again because questions is still empty.
     */
    private fun loadQuestions() {
        gameViewModel.repository.getGameQuestions(
            requireArguments().getInt("game_id")
        ).observe(this) {
            when (it) {
                is Resource.Success -> {
                    if (it.data.isEmpty()) {
                        errorUi.showError(getString(R.string.next_game_announced_later))
                    } else {
                        // The timer is kept on the view model so submitAnswers can cancel it.
                        val timer = GameCountDownTimer(
                            gameViewModel,
                            requireArguments().getLong("game_time")
                        )
                        gameViewModel.countDownTimer = timer
                        timer.start()
                        // Setting questions here is what switches the retry handler from reloading
                        // to submitting.
                        questions = it.data
                        showQuestion(questions[0])
                    }
                }

                is Resource.Loading -> setViewVisibility(it.loading, binding.progressBarL.progressBarL)

                is Resource.Failure -> {
                    // Timeouts are checked before IOException because SocketTimeoutException is a
                    // subclass of it. For HTTP errors, the body's message field is shown, with a
                    // fallback when it is empty. Any exception while reading or parsing the body
                    // gives the generic text instead.
                    val error = when (val throwable = it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> try {
                            JsonParser.parseString(throwable.response()?.errorBody()?.string())
                                .asJsonObject.get("message").asString.ifEmpty {
                                    "Whoops! Something went wrong"
                                }
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }
                        else -> "Unknown error occur, please try again!"
                    }

                    errorUi.showErrorWithRetry(error)
                }
            }
        }
    }


    fun showQuestion(questionItem: GameQuestionItemApiResponse) {
        // With 2 answers recorded out of 10 questions, the format receives 3 and 10.
        binding.topAppBarL.topAppBar.title = getString(
            R.string.total_question_of_answer_count_of_format, answers.size + 1, questions.size)

        binding.questionTv.text = questionItem.question
        binding.questionOptionA.text = questionItem.op_a
        binding.questionOptionB.text = questionItem.op_b
        binding.questionOptionC.text = questionItem.op_c

        // An empty third option hides its button, leaving only A and B.
        if (questionItem.op_c.isEmpty()) {
            binding.questionOptionC.hide()
        } else {
            binding.questionOptionC.show()
        }

        val ads = requireArguments().getString("ads")
        ads?.let {
            // An empty ads URL reaches Picasso as null rather than as an empty string.
            Picasso.get().load(it.ifEmpty { null }).into(binding.adsIv)
        }

        val ads2 = requireArguments().getString("ads2")
        ads2?.let {
            Picasso.get().load(ads2).into(binding.ads2Iv)
        }

    }

    fun submitAnswers() {
        // The timer stops once the answers go out, so it cannot submit them a second time.
        gameViewModel.countDownTimer?.cancel()
        // A user whose stored userType equals this value gets no server call. The screen closes,
        // and a locally built result is posted instead: -1, three empty strings and the video_url
        // argument.
        if (sharedPrefHelper.getString("userType") == "incepta"){
            showToast("You are not authorized to participate")
            parentFragmentManager.popBackStack()
            submitViewModel.postSubmitResult(SubmitGameAnswerApiResponse(-1,"","","",requireArguments().getString("video_url", "")))
            return
        }
        // All answers go in one request as a JSON array string, together with game_id.
        gameViewModel.repository.submitGameAnswer(
            requireArguments().getInt("game_id"),
            Gson().toJson(answers)
        ).observe(this) {
            when (it) {
                is Resource.Success -> {
                    // On success the screen closes, and the server's response goes to the shared
                    // GameViewModel.
                    parentFragmentManager.popBackStack()
                    submitViewModel.postSubmitResult(it.data)
                }

                is Resource.Loading -> setViewVisibility(it.loading, binding.progressBarL.progressBarL)

                is Resource.Failure -> {
                    // Same mapping as in loadQuestions; retry then runs whichever step the
                    // questions list points to.
                    val error = when (val throwable = it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> try {
                            JsonParser.parseString(throwable.response()?.errorBody()?.string())
                                .asJsonObject.get("message").asString.ifEmpty {
                                    "Whoops! Something went wrong"
                                }
                        } catch (e: Exception) {
                            "Unknown error occur, please try again!"
                        }
                        else -> "Unknown error occur, please try again!"
                    }

                    errorUi.showErrorWithRetry(error)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses lead to the same confirmation as the toolbar's navigation icon. Because the
        // callback is registered with this fragment as lifecycle owner, it stops when the fragment
        // is destroyed.
        backPressCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            confirmQuit()
        }
        backPressCallback.isEnabled = true
    }

    fun confirmQuit() {
        // The lambda passed last calls submitAnswers, so quitting from this dialog sends the
        // answers recorded so far rather than dropping them.
        requireActivity().showConfirmDialog(
            "Yes",
            "No",
            null,
            "Are you sure you want to quit the game?\n\nNote: If you quit, you can't participate for today's game!",
            true,
            { submitAnswers() })
    }
}
