/*
 * Keeps a puzzle's countdown timer, status text and finished flag across configuration changes.
 * This class never starts a timer; one is assigned to the field from outside.
 */
package tech.gartaro.medinc.featgame.puzzlegame

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.GameRepository
import javax.inject.Inject

@HiltViewModel
class PuzzleGameViewModel @Inject constructor(
    val repository: GameRepository
) : ViewModel() {
    var countDownTimer: CountDownTimer? = null
    val statusMessage = MutableLiveData<String>()
    val isFinished = MutableLiveData<Boolean>()

    /**
     * Cancelling stops pending ticks and the finish callback, and dropping the reference lets the
     * timer be collected.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
