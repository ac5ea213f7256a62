/*
 * Hosts every game screen in a single container without an app bar. After adding the game list as
 * root, it observes six LiveData values on an activity-scoped view model. Each non-null value, or
 * a true leaderboard flag, commits a replace transaction with its own back-stack entry and
 * fragment arguments, then resets the value to null. Back navigation thus pops through the opened
 * screens one by one until the list is reached.
 */
package tech.gartaro.medinc.featgame

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentContainerNoAppbarBinding
import base.BaseActivity as BaseGamesActivity
import game.GameViewModel
import gamefinish.GameFinishFragment
import app.base.GameListFragment
import app.ui.GameVideoFragment
import app.hilt.GameLeaderboardFragment
import obronia.ObroNiaFragment
import app.puzzlegame.PuzzleGameFragment
import app.wordgame.WordGameFragment

@AndroidEntryPoint
class GamesActivity : BaseGamesActivity<FragmentContainerNoAppbarBinding>() {

    /**
     * Activity-scoped, so its LiveData values survive recreation and must be cleared after each
     * navigation to avoid replaying it.
     */
    private val viewModel: GameViewModel by viewModels {
        defaultViewModelProviderFactory
    }

    /**
     * Inflates the no-app-bar container layout. Its fragmentContainer id is the target of every
     * transaction below.
     */
    override fun createBinding(): FragmentContainerNoAppbarBinding {
        return FragmentContainerNoAppbarBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // GameListFragment is the root, added with no back-stack entry, so popping every entry
        // returns here.
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    this@GamesActivity.binding.fragmentContainer.id,
                    GameListFragment::class.java,
                    null
                )
            }
        }

        // Only true navigates. False and null are ignored, so clearing the value to null cannot
        // trigger it.
        viewModel.showLeaderboard.observe(this) {
            if(it == true){
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // The back-stack call applies to the whole transaction, so placing it before
                    // replace has the same effect as placing it after.
                    addToBackStack("GameLeaderboardFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        GameLeaderboardFragment::class.java,
                        null
                    )
                }
                // Handled once, so a recreated activity does not open it again.
                viewModel.showLeaderboard.value = null
            }
        }

        // Opens the word game. play_time is multiplied by 1000 before conversion to Long, so a
        // play_time of 45 becomes 45000. A missing banner_url is sent as an empty string, while
        // banner_url2 is passed as it is.
        viewModel.gameItem.observe(this) {
            it?.let { gameItem ->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("WordGameFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        WordGameFragment::class.java,
                        bundleOf(
                            "game_id" to gameItem.id,
                            "video_url" to gameItem.video_url_android,
                            "game_time" to (gameItem.play_time * 1000).toLong(),
                            "ads" to (gameItem.banner_url ?: ""),
                            "ads2" to gameItem.banner_url2
                        )
                    )
                }
                viewModel.gameItem.value = null
            }
        }

        // A submit result opens the finish screen with only a video URL and game id, both read
        // from the submit result rather than from a game item.
        viewModel.submitResult.observe(this) {
            it?.let { gameSubmit ->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("GameFinishFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        GameFinishFragment::class.java,
                        bundleOf(
                            "video_url" to gameSubmit.video_url_android,
                            "game_id" to gameSubmit.game_id
                        )
                    )
                }
                viewModel.submitResult.value = null
            }
        }

        // Opens the video player with the URL and game id carried by the video intent object.
        viewModel.videoIntent.observe(this){
            it?.let { intent->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("GameVideoFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        GameVideoFragment::class.java,
                        bundleOf(
                            "video_url" to intent.videoUrl,
                            "game_id" to intent.gameId
                        )
                    )
                }
                viewModel.videoIntent.value = null
            }
        }

        // Opens the puzzle game with exactly the same argument keys and conversions as the word
        // game above.
        viewModel.nextGameItem.observe(this) {
            it?.let { gameItem ->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("PuzzleGameFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        PuzzleGameFragment::class.java,
                        bundleOf(
                            "game_id" to gameItem.id,
                            "video_url" to gameItem.video_url_android,
                            "game_time" to (gameItem.play_time * 1000).toLong(),
                            "ads" to (gameItem.banner_url ?: ""),
                            "ads2" to gameItem.banner_url2
                        )
                    )
                }
                viewModel.nextGameItem.value = null
            }
        }

        // previousGameItem opens ObroNiaFragment. It uses the same argument keys, the ""
        // fallback for "ads" and the 1000x time scaling.
        viewModel.previousGameItem.observe(this) {
            // Each replace pushes on top of whatever screen is showing, so chained games build a
            // deeper stack that back pops in reverse order.
            it?.let { gameItem ->
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    addToBackStack("ObroNiaFragment")
                    replace(
                        this@GamesActivity.binding.fragmentContainer.id,
                        ObroNiaFragment::class.java,
                        bundleOf(
                            "game_id" to gameItem.id,
                            "video_url" to gameItem.video_url_android,
                            "game_time" to (gameItem.play_time * 1000).toLong(),
                            "ads" to (gameItem.banner_url ?: ""),
                            "ads2" to gameItem.banner_url2
                        )
                    )
                }
                viewModel.previousGameItem.value = null
            }
        }
    }

}
