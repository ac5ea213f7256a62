/*
 * Shows the quiz top-scorer list. setupView builds the error view, toolbar and adapter, then calls
 * observeLeaderboard. observeLeaderboard subscribes to a leaderboard call built on the view
 * model's repository. It sends each Resource state to the list, the error view or the progress
 * bar. Failures become a user-facing message, and HTTP errors prefer the server's JSON "message"
 * field.
 */
package leaderboard

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.api.QuizLeaderboardCall
import tech.gartaro.medinc.helper.autoCleared
import tech.gartaro.medinc.featquiz.leaderboard.QuizLeaderboardViewModel
import base.BaseBindingFragment
import app.clicks.FormClickListener
import com.google.gson.JsonParser
import dagger.hilt.android.AndroidEntryPoint
import app.ui.RecyclerSetup
import app.resource.Resource
import retrofit2.HttpException
import tech.gartaro.medinc.R
import app.binding.QuizLeaderboardFragmentBinding
import app.image.ErrorView as ErrorUi
import ui.ToolbarUtils
import java.io.IOException
import java.net.SocketTimeoutException

@AndroidEntryPoint
class LeaderboardFragment : BaseBindingFragment<QuizLeaderboardFragmentBinding>() {

    /**
     * Both fields are assigned in setupView before observeLeaderboard first runs, because its
     * observer reads them.
     */
    private var adapter: QuizLeaderboardAdapter by autoCleared()
    private var errorUi: ErrorUi by autoCleared()

    /**
     * Kept as the Lazy itself, so the view model is created on the first .value read in
     * observeLeaderboard.
     */
    private val viewModelLazy = viewModels<QuizLeaderboardViewModel>()

    override fun createBinding(): QuizLeaderboardFragmentBinding {
        return QuizLeaderboardFragmentBinding.inflate(layoutInflater)
    }


    override fun setupView(savedInstanceState: Bundle?) {
        // Retry calls observeLeaderboard again, which builds a new call and attaches a new
        // observer.
        errorUi =
            ErrorUi(binding.errorUiLL, binding.mainView, retryAction = { observeLeaderboard() })

        ToolbarUtils.setupToolbar(binding.topAppBarL.topAppBar, getString(R.string.top_scorer), )

        binding.topAppBarL.topAppBar.setNavigationOnClickListener(FormClickListener(this, 13))

        adapter = QuizLeaderboardAdapter()

        RecyclerSetup.setup(requireActivity(), binding.leaderboardRv, adapter)

        observeLeaderboard()
    }

    fun observeLeaderboard(){
        // Each invocation constructs a new QuizLeaderboardCall from the repository and observes
        // its liveData.
        QuizLeaderboardCall(viewModelLazy.value.quizRepository).liveData.observe(this){
            when(it){
                is Resource.Success ->{
                    // An empty PointTable shows the empty message instead, and the title and list
                    // stay as they were.
                    if(it.data.PointTable.isEmpty()){
                        errorUi.showError(getString(R.string.leader_board_empty_message))
                    }else{
                        binding.titleTv.text = it.data.Title
                        adapter.submitList(it.data.PointTable)
                    }
                }
                is Resource.Failure ->{
                    // SocketTimeoutException is a subclass of IOException, so it must be tested
                    // first or the timeout message would never show.
                    val errorText = when(it.throwable){
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            try {
                                // A missing body, unparsable JSON or an absent or non-string
                                // "message" field throws here and falls to the catch's generic
                                // text.
                                val errorBody = it.throwable.response()?.errorBody()?.string()
                                val errorMessage = JsonParser.parseString(errorBody).asJsonObject
                                val message = errorMessage["message"].asString

                                // A present but empty message, as in {"message":""}, falls back to
                                // the generic text.
                                if(message.isEmpty()) "Whoops! Something went wrong" else message
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }

                    errorUi.showErrorWithRetry(errorText)
                }

                is Resource.Loading ->{
                    // Loading only passes it.loading to setViewVisibility for the progress bar
                    // layout.
                    setViewVisibility(it.loading, binding.progressBarL.progressBarL)
                }
            }
        }
    }

}
