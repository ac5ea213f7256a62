/*
 * Hilt view model that holds a GameRepository for its screen and adds no state or logic.
 */
package tech.gartaro.medinc.featgame.leaderboard

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.GameRepository
import javax.inject.Inject

@HiltViewModel
class GameLeaderboardViewModel @Inject constructor(
    val gameRepository: GameRepository
) : ViewModel()
