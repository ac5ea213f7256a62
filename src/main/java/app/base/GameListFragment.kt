/*
 * Sets up the games screen by hiding the three game cards, wiring the toolbar and top scorer
 * button, and starting the points request. GamePointObserver handles that request and then starts
 * the game list request, which GameListStateObserver handles. Both observers write into binding
 * and errorUi. The errorUi retry repeats the points request.
 */
package app.base

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.api.GamePointCall
import tech.gartaro.medinc.helper.autoCleared
import app.binding.GameListBinding
import app.clicks.FormClickListener
import app.clicks.RegistrationClickListener
import app.image.ErrorView
import prefs.SharedPrefHelper
import ui.ToolbarUtils
import app.util.DialogHelper
import extensions.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import game.GameViewModel
import javax.inject.Inject
import tech.gartaro.medinc.featgame.gamelist.GameListViewModel

@AndroidEntryPoint
class GameListFragment : HiltBaseFragment<GameListBinding>() {

    val gameListViewModel: GameListViewModel by viewModels()
    val pointsViewModel: GameViewModel by activityViewModels()

    
    @Inject
    lateinit var sharedPrefHelper: SharedPrefHelper

    /**
     * The !! throws when _binding is null, so read binding only while the base class holds one.
     */
    override val binding
        get() = _binding!! as GameListBinding
    var errorUi: ErrorView by autoCleared()

    override fun createBinding() = GameListBinding.inflate(layoutInflater)

    override fun setupView(savedInstanceState: Bundle?) {
        // Retry builds a fresh GamePointCall and observer, so a retry loads points first and then
        // the list again.
        errorUi = ErrorView(binding.errorUiLL, binding.gameList, { GamePointCall(gameListViewModel.gameRepository).liveData.observe(this, GamePointObserver<Any>(this)) })
        val toolbarTextView = binding.topAppBarL.topAppBar
        ToolbarUtils.setTitle(toolbarTextView, getString(tech.gartaro.medinc.R.string.games))

        binding.topAppBarL.topAppBar.setNavigationOnClickListener(
            RegistrationClickListener(
                this,
                7
            )
        )

        // GameListStateObserver shows only cards whose game_type arrives, so a card with no
        // matching item stays hidden.
        ViewUtils.hide(binding.wordGameView)
        ViewUtils.hide(binding.puzzleGameView)
        ViewUtils.hide(binding.obroNiaView)

        binding.topScorerBtn.setOnClickListener(
            FormClickListener(
                this,
                6
            )
        )

        GamePointCall(gameListViewModel.gameRepository).liveData.observe(this, GamePointObserver<Any>(this))
    }

    /**
     * Returns true only when the stored accountStatus equals "active". For any other value, such
     * as "suspended", it shows a dialog reading "Your account status is suspended." plus the
     * contact string, and returns false.
     */
    fun isAccountActive(): Boolean {
        return if (sharedPrefHelper.getString("accountStatus") != "active") {
            DialogHelper.showDialog(
                requireActivity(), "Okay",
                "Your account status is ${sharedPrefHelper.getString("accountStatus")}. ${
                    getString(
                        tech.gartaro.medinc.R.string.contact_incepta_mr
                    )
                }", false
            )
            false
        } else true

    }

}
