/*
 * Runs a timed two-choice word quiz for the game id passed in the arguments. It loads the
 * questions and starts a countdown of game_time milliseconds. It then shows one question at a time
 * and records each tap as "a" or "b". When every question is answered, the timer runs out or the
 * user confirms quitting, the recorded answers are sent as JSON. On success the screen pops itself
 * and posts the server result to the activity-scoped GameViewModel. questions and answers are the
 * shared state: the size of answers is also the index of the current question.
 */
package app.wordgame

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.util.showConfirmDialog
import prefs.SharedPrefHelper
import tech.gartaro.medinc.helper.autoCleared
import base.BaseBindingFragment as BaseFragment
import app.image.ErrorView
import app.resource.Resource
import ui.ToolbarUtils.setTitle as setupToolbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import game.GameViewModel
import retrofit2.HttpException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionAnswer
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse
import app.binding.WordGameFragmentBinding
import tech.gartaro.medinc.featgame.wordgame.WordGameViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class WordGameFragment : BaseFragment<WordGameFragmentBinding>() {

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper
    /**
     * Registered in onCreate with this fragment as the lifecycle owner, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    private var backPressCallback: OnBackPressedCallback by autoCleared()

    private val viewModel by viewModels<WordGameViewModel>()
    private var errorUi: ErrorView by autoCleared()

    /**
     * This stays empty until a load succeeds, and the error view's retry relies on that emptiness
     * to choose between loading and submitting.
     */
    var questions = listOf<GameQuestionItemApiResponse>()
    /**
     * Answers are kept in question order, so the size is both the number answered and the index of
     * the next question to show.
     */
    private val answers = mutableListOf<GameQuestionAnswer>()
    /**
     * It is scoped to the activity, so the submit result outlives this popped fragment and reaches
     * whichever screen observes it.
     */
    private val answerViewModel by activityViewModels<GameViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses ask for confirmation instead of leaving, and confirming submits whatever
        // has been answered.
        backPressCallback = requireActivity()
            .onBackPressedDispatcher
            .addCallback(this) {
                confirmQuit()
            }
        backPressCallback.isEnabled =
            true
    }

    override fun setupView(savedInstanceState: Bundle?) {

        // Retry from the error view repeats the question load until the questions are in; after
        // that only the submission can have failed, so it sends the recorded answers again.
        errorUi = ErrorView(binding.errorUiLL, binding.mainView) {
            if (questions.isEmpty())
                loadGame()
            else
                submitAnswers()
        }

        setupToolbar(binding.topAppBarL.topAppBar, getString(R.string.top_scorer))

        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            confirmQuit()
        }
        // The timer writes the remaining time here as mm:ss once per second.
        viewModel.statusMessage.observe(this) {
            it?.let {
                binding.timeLeftTv.text = getString(R.string.time_left_format, it)
            }
        }
        // The timer sets this at zero, so running out of time submits the answers recorded so far.
        viewModel.finished.observe(this) {
            it?.let {
                submitAnswers()
            }
        }
        // The first button always records option "a" and the second records "b", matching op_a and
        // op_b in showQuestion.
        binding.question1Btn.setOnClickListener {
            recordAnswer("a")
        }

        binding.question2Btn.setOnClickListener { recordAnswer("b") }

        loadGame()
    }

    /**
     * Observes the repository's LiveData for this game id. An empty question list shows a message
     * with no retry. A non-empty list creates and starts a fresh timer, stores the questions and
     * shows the first one.
     */
    private fun loadGame() {

        viewModel.gameRepository.getGameQuestions(requireArguments().getInt("game_id"))
            .observe(this) {
                it?.let { result ->
                    when (result) {
                        is Resource.Success -> {
                            if (result.data.isEmpty())
                                errorUi.showError(getString(R.string.next_game_announced_later))
                            else {
                                // The timer is kept on the view model so that submitAnswers can
                                // cancel it later.
                                viewModel.countDownTimer = WordGameTimer(
                                    viewModel,
                                    requireArguments().getLong("game_time")
                                )
                                viewModel.countDownTimer?.start()
                                questions = result.data
                                showQuestion(questions.first())
                            }
                        }

                        is Resource.Loading -> {
                            setViewVisibility(
                                result.loading,
                                binding.progressBarL.progressBarL
                            )
                        }

                        is Resource.Failure -> {
                            // SocketTimeoutException is checked before IOException because it is a
                            // subclass of it. For an HttpException the error body is parsed as
                            // JSON and its "message" field is used. For example, a body with
                            // message "" gives "Whoops! Something went wrong", and an unparsable
                            // body gives the default text.
                            var errorMessage = "Unknown error occur, please try again!"
                            when (result.throwable) {
                                is SocketTimeoutException -> {
                                    errorMessage = "Whoops! connection time out, try again!"
                                }

                                is IOException -> {
                                    errorMessage = "No internet connection, try again!"
                                }

                                is HttpException -> {
                                    errorMessage = try {
                                        val errorBody =
                                            (result.throwable as HttpException).response()?.errorBody()
                                                ?.string()
                                        val apiErrorResponse = JsonParser.parseString(errorBody)
                                        apiErrorResponse.asJsonObject["message"].asString.let { message ->
                                            message.ifEmpty { "Whoops! Something went wrong" }
                                        }
                                    } catch (exc: Exception) {
                                        "Unknown error occur, please try again!"
                                    }
                                }

                                else -> {
                                    "Unknown error occur, please try again!"
                                }
                            }
                            errorUi.showErrorWithRetry(errorMessage)
                        }
                    }
                }
            }
    }

    private fun showQuestion(question: GameQuestionItemApiResponse) {
        // The counter shows answers.size + 1 of the total, so with 2 of 5 answered it reads 3 of
        // 5.
        binding.topAppBarL.topAppBar.title = getString(
            R.string.total_question_of_answer_count_of_format,
            answers.size + 1,
            questions.size
        )

        binding.question1Btn.text = question.op_a
        binding.question2Btn.text = question.op_b
        binding.questionTv.text = question.question
        requireArguments().getString("ads")?.let {
            // An empty first banner URL is turned into null before loading, because Picasso
            // rejects an empty path string.
            Picasso
                .get()
                .load(it.ifEmpty { null })
                .into(binding.bannerAds)
        }
        requireArguments().getString("ads2")?.let {
            Picasso
                .get()
                .load(it)
                .into(binding.bannerAds2)
        }

    }

    /**
     * This is reached from the last answer, timer expiry, quit confirmation and the error view's
     * retry. It serializes the answers list with Gson and sends it with the game id.
     */
    private fun submitAnswers() {
        // The timer stops once the answers go out, so it cannot submit them a second time.
        viewModel.countDownTimer?.cancel()
        // This user type may not take part: leave the game with an empty result
        if (sharedPrefHelper.getString("userType") == "incepta") {
            showToast("You are not authorized to participate")
            parentFragmentManager.popBackStack()
            // The result has id -1, empty text fields and only the video_url argument, so the
            // observer can still tell which video belongs to the game.
            answerViewModel.postSubmitResult(
                SubmitGameAnswerApiResponse(
                    -1,
                    "",
                    "",
                    "",
                    requireArguments().getString("video_url", "")
                )
            )
            return
        }
        viewModel.gameRepository.submitGameAnswer(
            requireArguments().getInt("game_id"),
            Gson().toJson(answers)
        ).observe(this) {
            it?.let { result ->
                when (result) {
                    is Resource.Success -> {
                        // The screen is popped first and then the server result is handed to the
                        // shared view model.
                        parentFragmentManager.popBackStack()
                        answerViewModel.postSubmitResult(result.data)
                    }

                    is Resource.Loading -> {
                        setViewVisibility(
                            result.loading,
                            binding.progressBarL.progressBarL
                        )
                    }

                    is Resource.Failure -> {
                        // This maps errors the same way as loadGame: a timeout, then any other IO
                        // failure, then the server's JSON "message", then the default text.
                        var errorMessage =
                            "Unknown error occur, please try again!"
                        when (result.throwable) {
                            is SocketTimeoutException -> {
                                errorMessage = "Whoops! connection time out, try again!"
                            }

                            is IOException -> {
                                errorMessage = "No internet connection, try again!"
                            }

                            is HttpException -> {
                                errorMessage = try {
                                    val errorBody =
                                        (result.throwable as HttpException).response()?.errorBody()
                                            ?.string()
                                    val apiErrorResponse = JsonParser.parseString(errorBody)
                                    apiErrorResponse.asJsonObject["message"].asString.let { message ->
                                        message.ifEmpty { "Whoops! Something went wrong" }
                                    }
                                } catch (exc: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }
                        }
                        // With questions already loaded, retry from here calls submitAnswers again
                        // with the same answers.
                        errorUi.showErrorWithRetry(errorMessage)
                    }
                }
            }
        }

    }


    override fun createBinding(): WordGameFragmentBinding {

        return WordGameFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Shows a Yes/No dialog. The supplied action submits whatever answers exist, even none, so
     * quitting ends this game rather than just closing the screen.
     */
    fun confirmQuit(
    ) {
        requireActivity().showConfirmDialog(
            "Yes",
            "No",
            null,
            "Are you sure you want to quit the game?\n\nNote: If you quit, you can't participate for today's game!",
            true,
            {
                submitAnswers()
            }
        )
    }

    /**
     * Taps are ignored once all questions are answered, and also before a load, when both sizes
     * are 0. For example, with 3 questions and 1 answer, tapping b stores b for questions[1] and
     * shows questions[2]. The next tap makes 3 answers and submits.
     */
    fun recordAnswer(selected: String) {
        if (answers.run { size < questions.size }) {
            // Inserting at answers.size appends, and the id is taken from the question currently
            // on screen.
            answers.add(answers.size, GameQuestionAnswer(questions[answers.size].id, selected))
            if (answers.size == questions.size) {
                submitAnswers()
            } else {
                showQuestion(questions[answers.size])
            }
        }
    }
}
