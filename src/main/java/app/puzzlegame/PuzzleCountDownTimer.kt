/*
 * Counts down a game's time limit in one-second ticks, writing the remaining time as mm:ss into
 * the view model and marking the game finished when it runs out.
 */
package app.puzzlegame

import android.os.CountDownTimer
import tech.gartaro.medinc.featgame.puzzlegame.PuzzleGameViewModel

class PuzzleCountDownTimer(
    private val model: PuzzleGameViewModel,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        model.statusMessage.value = "00:00"
        model.isFinished.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are truncated, so 125999 ms shows 02:05.
        val seconds = (millisUntilFinished / 1000).toInt()
        val minutes = seconds / 60
        val rSeconds = seconds % 60

        model.statusMessage.value =
            "${String.format("%02d", minutes)}:${String.format("%02d", rSeconds)}"
    }
}
