/*
 * Shows a leaderboard screen. setupView wires the error view, toolbar and list, then starts the
 * first load. loadLeaderboard observes a call's LiveData and sends each Resource state to the
 * progress bar, the error view or the adapter. The adapter and error view are held through
 * autoCleared, so they must be set in setupView before any observed result reaches them.
 */
package app.hilt

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.clicks.BackClickListener
import com.google.gson.JsonParser
import app.binding.GameLeaderboardFragmentBinding
import tech.gartaro.medinc.helper.autoCleared
import tech.gartaro.medinc.featgame.leaderboard.GameLeaderboardViewModel
import app.ui.setupRecyclerView
import app.api.GameLeaderboardCall
import app.resource.Resource
import retrofit2.HttpException
import tech.gartaro.medinc.R
import app.image.ErrorView as ErrorUi
import ui.setToolbarTitle as setToolbar
import java.io.IOException
import java.net.SocketTimeoutException

class GameLeaderboardFragment : HiltFragment<GameLeaderboardFragmentBinding>() {
    private val viewModel by viewModels<GameLeaderboardViewModel>()

    private var adapter by autoCleared<GameLeaderboardAdapter>()
    private var errorUi by autoCleared<ErrorUi>()

    override fun createBinding() =
        GameLeaderboardFragmentBinding.inflate(layoutInflater)

    override fun setupView(savedInstanceState: Bundle?) {
        // The retry action re-runs loadLeaderboard, which builds a fresh call and registers
        // another observer on each retry.
        errorUi = ErrorUi(binding!!.errorUiLL, binding!!.mainView) {
            loadLeaderboard()
        }

        binding!!.topAppBarL.topAppBar.setToolbar(getString(R.string.top_scorer))
        binding!!.topAppBarL.topAppBar.setNavigationOnClickListener(BackClickListener(this))

        adapter = GameLeaderboardAdapter()
        requireActivity().setupRecyclerView(binding!!.leaderboardRv, adapter)

        loadLeaderboard()
    }

    fun loadLeaderboard() {
        // A new GameLeaderboardCall is created for every load and observed with the fragment as
        // lifecycle owner, so updates stop once the fragment is destroyed.
        GameLeaderboardCall(viewModel.gameRepository).liveData.observe(this) {
            it ?: return@observe

            when (it) {
                is Resource.Failure -> {
                    // SocketTimeoutException is a subclass of IOException, so it has to be matched
                    // first, or timeouts would be reported as a lost connection.
                    val message = when (it.throwable) {
                        is SocketTimeoutException -> "Whoops! connection time out, try again!"
                        is IOException -> "No internet connection, try again!"
                        is HttpException -> {
                            // This reads the "message" field of the JSON error body and falls back
                            // to a generic text when it is empty. A non-object body or an absent
                            // field throws here and ends in the unknown-error text.
                            try {
                                JsonParser.parseString(
                                    it.throwable.response()?.errorBody()?.string()
                                ).asJsonObject["message"].asString.ifEmpty { "Whoops! Something went wrong" }
                            } catch (e: Exception) {
                                "Unknown error occur, please try again!"
                            }
                        }
                        else -> "Unknown error occur, please try again!"
                    }

                    errorUi.showErrorWithRetry(message)
                }
                is Resource.Loading -> {
                    // The loading flag drives the progress bar's visibility in both directions.
                    setViewVisibility(it.loading, binding!!.progressBarL.progressBarL)
                }
                is Resource.Success -> {
                    // An empty table goes to the error view instead of the list, so the title and
                    // any earlier rows are left unchanged.
                    if (it.data.PointTable.isEmpty()) {
                        errorUi.showError(getString(R.string.leader_board_empty_message))
                    } else {
                        binding!!.titleTv.text = it.data.Title
                        // The new rows are diffed against the current list using the adapter's
                        // equality callback.
                        adapter.submitList(it.data.PointTable)
                    }
                }
            }
        }
    }
}
