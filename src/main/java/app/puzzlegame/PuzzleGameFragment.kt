/*
 * Runs one timed puzzle game: it loads the question list for the game id in its arguments, starts
 * a countdown, and shows one question at a time with up to three radio options. Each checked
 * option is stored against the current question and moves the game to the next one. Once every
 * question is answered, the timer runs out or the player confirms quitting, the collected answers
 * are sent as JSON. The fragment then pops itself and hands the server's result to an
 * activity-scoped view model, and load and submit failures share one error view whose retry picks
 * the step to repeat.
 */
package app.puzzlegame

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.HttpException
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionAnswer
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse
import tech.gartaro.medinc.cv.CustomRadio
import tech.gartaro.medinc.cv.CustomTV
import tech.gartaro.medinc.featgame.puzzlegame.PuzzleGameViewModel
import app.image.ErrorView as ErrorUi
import tech.gartaro.medinc.R
import app.binding.CardPairBinding
import app.binding.ErrorStateBinding
import app.binding.RadioFormBinding
import app.binding.ToolbarBinding
import app.resource.Resource
import tech.gartaro.medinc.helper.autoCleared
import base.BaseBindingFragment as BaseFragment
import prefs.SharedPrefHelper
import game.GameViewModel
import extensions.hide
import extensions.show
import app.util.showConfirmDialog
import ui.setToolbarTitle as toolbarTitle
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

@AndroidEntryPoint
class PuzzleGameFragment : BaseFragment<RadioFormBinding>() {
    /**
     * Error panel over the main scroll view; it is built in setupView, so it must not be used
     * before that runs.
     */
    private var errorUi by autoCleared<ErrorUi>()
    private var backPressCallback by autoCleared<OnBackPressedCallback>()


    private val viewModel by viewModels<PuzzleGameViewModel>()

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper
    private val resultViewModel by activityViewModels<GameViewModel>()

    /**
     * Empty until the first successful load; the retry handler and recordAnswer both use its size
     * to tell how far the game has got.
     */
    private var questions: List<GameQuestionItemApiResponse> = listOf()
    /**
     * Kept in question order: entry i holds the chosen letter for questions[i], so its size is
     * also the index of the question on screen.
     */
    private val givenAnswers = arrayListOf<GameQuestionAnswer>()


    override fun createBinding(): RadioFormBinding {

        // Inflated without a parent; the views are then looked up by id and packed into the
        // binding by hand.
        val root = layoutInflater.inflate(R.layout.puzzle_game_fragment, null, false)
        // Fails with the resource name of the first view that is missing from the layout
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        val adsIV = findRequired<ImageView>(R.id.adsIv)
        val adsIV2 = findRequired<ImageView>(R.id.adsIv2)
        val answerOptionA = findRequired<CustomRadio>(R.id.answerOptionA)
        val answerOptionB = findRequired<CustomRadio>(R.id.answerOptionB)
        val answerOptionC = findRequired<CustomRadio>(R.id.answerOptionC)
        val answerOptionRg = findRequired<RadioGroup>(R.id.answerOptionRg)
        val errorUiLL = findRequired<View>(R.id.errorUiLL)
        val errorStateBinding = ErrorStateBinding.bind(errorUiLL)
        val mainView = findRequired<ScrollView>(R.id.mainView)
        val progressBarL = findRequired<CardView>(R.id.progressBarL)
        // The same card view fills both slots of the pair binding.
        val progressBinding = CardPairBinding(progressBarL, progressBarL)
        val puzzleCv = findRequired<CardView>(R.id.puzzleCv)
        val puzzleIv = findRequired<ImageView>(R.id.puzzleIv)
        val questionTv = findRequired<CustomTV>(R.id.questionTv)
        val timerTv = findRequired<CustomTV>(R.id.timerTv)
        val topAppBarL = findRequired<View>(R.id.topAppBarL)
        val toolbarBinding = ToolbarBinding.bind(topAppBarL)
        // The cast requires the layout's top element to be a ConstraintLayout; any other root
        // throws ClassCastException here.
        return RadioFormBinding(
            root as ConstraintLayout,
            adsIV,
            adsIV2,
            answerOptionA,
            answerOptionB,
            answerOptionC,
            answerOptionRg,
            errorStateBinding,
            mainView,
            progressBinding,
            puzzleCv,
            puzzleIv,
            questionTv,
            timerTv,
            toolbarBinding
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {

        // Retry reloads the question list until it has loaded; after that only the submission can
        // have failed, so retry sends the recorded answers again.
        errorUi = ErrorUi(binding.errorUiLL, binding.mainView) {
            if (questions.isEmpty())
                loadQuestions()
            else
                submitAnswers()
        }
        binding.topAppBarL.topAppBar.also {
            it.toolbarTitle(getString(R.string.top_scorer))
            it.setNavigationOnClickListener { confirmQuit() }
        }

        // The countdown writes mm:ss into statusMessage on each tick, and the text is placed into
        // a format string before display.
        viewModel.statusMessage.observe(this, {
            it?.let { binding.timerTv.text = getString(R.string.time_left_format, it) }
        })

        // The countdown sets this in onFinish, so running out of time submits whatever answers
        // have been recorded.
        viewModel.isFinished.observe(this, {
            it?.let {
                submitAnswers()
            }
        })

        // showQuestion calls clearCheck, which reports id -1; that matches no branch, so resetting
        // the group records nothing.
        binding.answerOptionRg.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.answerOptionA -> recordAnswer("A")
                R.id.answerOptionB -> recordAnswer("B")
                R.id.answerOptionC -> recordAnswer("C")
            }
        }

        loadQuestions()
    }

    /**
     * Observes the repository's result for the question list. Failures map the exception to a
     * message, with SocketTimeoutException tested before IOException because it is a subclass and
     * would otherwise get the offline text.
     */
    private fun loadQuestions() {
        viewModel.repository.getGameQuestions(requireArguments().getInt("game_id"))
            .observe(this) { response ->
                when (response) {
                    is Resource.Success -> {
                        // An empty list means no game is ready, so the message is shown and no
                        // timer is started.
                        if (response.data.isEmpty()) {
                            errorUi.showError(getString(R.string.next_game_announced_later))
                        } else {
                            // game_time is read as milliseconds, the unit CountDownTimer expects;
                            // 60000 gives a one-minute game.
                            val timer = PuzzleCountDownTimer(
                                viewModel,
                                requireArguments().getLong("game_time")
                            )
                            // Stored on the view model so submitAnswers can cancel it later.
                            viewModel.countDownTimer = timer
                            timer.start()
                            // The first question is shown at index 0, which the non-empty check
                            // above makes valid.
                            questions = response.data
                            showQuestion(questions[0])
                        }
                    }
                    is Resource.Loading -> setViewVisibility(response.loading, binding.progressBarL.progressBarL)
                    is Resource.Failure -> errorUi.showErrorWithRetry(
                        when (response.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            is IOException -> "No internet connection, try again!"
                            is HttpException -> {
                                // The error body is parsed as JSON and its message field is shown,
                                // and an empty message falls back to a generic text. A null body,
                                // JSON that is not an object, or a missing message throws into the
                                // catch.
                                try {
                                    JsonParser.parseString(
                                        response.throwable.response()?.errorBody()
                                            ?.string()
                                    ).asJsonObject["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }
                            else -> "Unknown error occur, please try again!"
                        }
                    )
                }
            }
    }


    /**
     * Resets the selection and fills the screen for one question; callers pass the question at
     * index givenAnswers.size.
     */
    private fun showQuestion(question: GameQuestionItemApiResponse) {
        binding.answerOptionRg.clearCheck()

        // The title counts the question on screen: with 2 answers recorded out of 5 questions it
        // shows 3 of 5.
        binding.topAppBarL.topAppBar.title = getString(
            R.string.total_question_of_answer_count_of_format, givenAnswers.size + 1,
            questions.size
        )

        binding.questionTv.text = question.question

        // Picasso rejects an empty path, so an empty image string is turned into null, which
        // Picasso accepts as no image.
        Picasso.get().load(question.image.ifEmpty { null }).into(binding.puzzleIv)

        binding.answerOptionA.text = question.op_a
        binding.answerOptionB.text = question.op_b
        binding.answerOptionC.text = question.op_c

        // A question with an empty third option becomes a two-choice question by hiding C.
        if (question.op_c.isEmpty()) {
            binding.answerOptionC.hide()
        } else {
            binding.answerOptionC.show()
        }

        // Ad images come from the arguments and are reloaded for each question; a missing key
        // skips the load.
        requireArguments().getString("ads")?.let {
            Picasso.get().load(it.ifEmpty { null })
                .into(binding.adsIv)
        }

        requireArguments().getString("ads2")?.let {
            Picasso.get().load(it)
                .into(binding.adsIv2)
        }
    }


    /**
     * Asks before leaving; the action passed in submits the answers recorded so far, which may be
     * fewer than the number of questions.
     */
    fun confirmQuit() {
        requireActivity().showConfirmDialog(
            "Yes",
            "No",
            null,
            "Are you sure you want to quit the game?\n\nNote: If you quit, you can't participate for today's game!",
            true,
            { submitAnswers() }
        )
    }


    /**
     * Appends the answer for the question currently shown, then either submits or moves on. The
     * size guard ignores any check made after the last answer is stored, such as a late tap once 5
     * of 5 are in.
     */
    fun recordAnswer(answer: String) {
        if (givenAnswers.size < questions.size) {
            val position = givenAnswers.size
            givenAnswers.add(
                position,
                GameQuestionAnswer(
                    id = questions[position].id,
                    answer = answer
                )
            )

            // With 3 questions, the second answer leaves position at 1 and shows questions[2]; the
            // third answer makes the size 3 and submits.
            if (givenAnswers.size == questions.size)
                submitAnswers()
            else {
                showQuestion(questions[position + 1])
            }

        }
    }

    /**
     * Sends the collected answers for this game id. On success it leaves the screen and passes the
     * result to the activity-scoped GameViewModel.
     */
    private fun submitAnswers() {
        // The timer stops once the answers go out, so it cannot submit them a second time.
        viewModel.countDownTimer?.cancel()
        // This user type may not take part, so an empty result is reported instead of sending the answers
        if (sharedPrefHelper.getString("userType") == "incepta") {
            showToast("You are not authorized to participate")
            parentFragmentManager.popBackStack()
            // A result with -1 and empty texts, carrying only the video_url argument, is posted in
            // place of a server reply.
            resultViewModel.postSubmitResult(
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
        // The whole givenAnswers list is serialized by Gson into a single JSON string for the
        // request.
        viewModel.repository.submitGameAnswer(
            requireArguments().getInt("game_id"),
            Gson().toJson(givenAnswers)
        )
            .observe(this) {
                when (it) {
                    is Resource.Success -> {
                        // The fragment pops itself, and the server reply goes to the
                        // activity-scoped model, which outlives this fragment.
                        parentFragmentManager.popBackStack()
                        resultViewModel.postSubmitResult(it.data)
                    }
                    is Resource.Loading -> setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                    is Resource.Failure -> errorUi.showErrorWithRetry(
                        when (it.throwable) {
                            is SocketTimeoutException -> "Whoops! connection time out, try again!"
                            is IOException -> "No internet connection, try again!"
                            is HttpException -> {
                                // Same message extraction as the question load; a retry from here
                                // resubmits, because questions is no longer empty.
                                try {
                                    JsonParser.parseString(
                                        it.throwable.response()?.errorBody()
                                            ?.string()
                                    ).asJsonObject["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                                } catch (e: Exception) {
                                    "Unknown error occur, please try again!"
                                }
                            }
                            else -> "Unknown error occur, please try again!"
                        }
                    )
                }
            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle, so it is removed with the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this) { confirmQuit() }.also {
            // Kept in an autoCleared field and enabled explicitly, so the system back press opens
            // the quit dialog instead of leaving directly.
            backPressCallback = it
            backPressCallback.isEnabled = true
        }
    }
}
