/*
 * Shows the quiz screen: a toolbar that closes the host activity, the user's position and total
 * points, and a list of quizzes. setupView builds the error view and adapter, wires up the list,
 * then starts loading. The points request is observed first, and the quiz list request is observed
 * only when points succeed, so a points failure also leaves the list unloaded. Failures become a
 * message in the error view, whose retry runs the whole chain again. Quiz taps and the top scorer
 * button reach the activity through a view model it shares.
 */
package app.fragment

import android.app.Application
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.api.QuizListCall
import app.api.QuizPointCall
import app.binding.RecyclerScreenBinding
import tech.gartaro.medinc.helper.autoCleared
import prefs.SharedPrefHelper
import app.resource.Resource
import ui.ToolbarUtils.setTitle as setupToolbar
import app.util.DialogHelper
import app.ui.RecyclerSetup.setup
import app.image.ErrorView as ErrorUi
import common.QuizViewModel
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import retrofit2.HttpException
import tech.gartaro.medinc.R
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse
import tech.gartaro.medinc.featquiz.quizlist.QuizListViewModel

@AndroidEntryPoint
class QuizListFragment : HiltFragment<RecyclerScreenBinding>(), QuizListAdapter.OnQuizClickListener {
    private val quizListViewModel: QuizListViewModel by viewModels()

    /**
     * Scoped to the host activity, so the leaderboard flag and the selected quiz are seen outside
     * this fragment.
     */
    val resultViewModel: QuizViewModel by activityViewModels()

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    var adapter: QuizListAdapter by autoCleared()
    var errorUi: ErrorUi by autoCleared()

    override fun setupView(savedInstanceState: Bundle?) {
        //Toolbar code start
        val toolbar: Toolbar = binding.topAppBarL.topAppBar
        setupToolbar(toolbar, getString(R.string.quiz))
        binding.topAppBarL.topAppBar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        //Toolbar code end here

        //Error UI initialization
        errorUi = ErrorUi(
            binding.errorUiLL,
            binding.quizListRv,
            retryAction = { observeViewModel() }
        )

        adapter = QuizListAdapter(application)

        setup(requireActivity(), binding.quizListRv, adapter)

        // Set after setup so that taps on list items arrive in onQuizClick.
        adapter.listener = this

        binding.topScorerBtn.setOnClickListener {
            resultViewModel.showLeaderboard.value = true
        }

        // Starts the points-then-list chain; the retry action given to the error view calls this
        // same method.
        observeViewModel()
    }

    /**
     * Each call creates fresh call objects and adds observers tied to viewLifecycleOwner, so
     * updates stop once the view is destroyed.
     */
    private fun observeViewModel() {
        //observe for quiz point
        QuizPointCall(quizListViewModel.quizRepository).liveData.observe(viewLifecycleOwner,
            Observer { resource ->
                resource?.let {
                    // Null resources are skipped, and any Resource type not matched below falls
                    // into the empty else branch.
                    when (it) {
                        is Resource.Success -> {
                            binding.positionTv.text = getString(
                                R.string.your_position_format, it.data.position.toString()
                            )

                            binding.totalPointsTv.text = getString(
                                R.string.total_point_format, it.data.points.toString()
                            )

                            //after success api call for quiz point this code will be executed
                            //that is why the quiz list api is called here
                            QuizListCall(quizListViewModel.quizRepository).liveData.observe(
                                viewLifecycleOwner,
                                QuizListObserver(this)
                            )
                        }
                        is Resource.Loading ->
                            setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                        is Resource.Failure -> {
                            // SocketTimeoutException is a subclass of IOException, so it must be
                            // checked first or a timeout would show the no-internet message.
                            val error = when (it.throwable) {
                                is SocketTimeoutException -> "Whoops! connection time out, try again!"
                                is IOException -> "No internet connection, try again!"
                                is HttpException -> {
                                    // The server's JSON error body supplies the text. For example,
                                    // {"message":"Quiz closed"} shows "Quiz closed" and
                                    // {"message":""} shows the generic text. A body that is not a
                                    // JSON object, or lacks a string message, throws and is caught
                                    // below.
                                    try {
                                        val body = it.throwable.response()?.errorBody()
                                        val message = JsonParser.parseString(body?.string())
                                            .asJsonObject.get("message").asString
                                        if (message.isEmpty()) {
                                            "Whoops! Something went wrong"
                                        } else {
                                            message
                                        }
                                    } catch (e: Exception) {
                                        "Unknown error occur, please try again!"
                                    }
                                }
                                else -> "Unknown error occur, please try again!"
                            }

                            errorUi.showErrorWithRetry(error)
                        }
                        else -> {}
                    }
                }
            }
        )
    }

    override fun createBinding(): RecyclerScreenBinding =
        RecyclerScreenBinding.inflate(layoutInflater)

    override fun onQuizClick(quizData: QuizListApiResponse) {
        // Any stored status other than exactly "active" blocks the quiz, and the dialog quotes
        // that stored value.
        if (sharedPrefHelper.getString("accountStatus") != "active") {
            DialogHelper.showDialog(requireActivity(), "Okay",
                "Your account status is ${sharedPrefHelper.getString("accountStatus")}. ${getString(R.string.contact_incepta_mr)}")
            return
        }
        // Only quizzes not yet taken whose result_published reads "no" in any letter case, such as
        // "No", are selected. Other quizzes do nothing. postValue hands the choice to the
        // activity-scoped model.
        if (!quizData.taken && quizData.result_published.lowercase() == "no") {
            resultViewModel.selectedQuiz.postValue(quizData)
        }
    }
}
