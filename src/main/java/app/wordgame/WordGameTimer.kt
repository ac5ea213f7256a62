/*
 * Counts the game time down in one-second ticks and writes the remaining mm:ss into the view
 * model, then sets 00:00 and finished at zero.
 */
package app.wordgame

import android.os.CountDownTimer
import tech.gartaro.medinc.featgame.wordgame.WordGameViewModel

class WordGameTimer(private val viewModel: WordGameViewModel, millis: Long) :
    CountDownTimer(millis, 1000) {

    override fun onFinish() {
        viewModel.statusMessage.value = "00:00"
        viewModel.finished.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms left gives 125 seconds, which shows as 02:05.
        val secondsRemaining = (millisUntilFinished / 1000).toInt()
        viewModel.statusMessage.value =
            String.format("%02d", secondsRemaining / 60) + ":" +
                    String.format(
                        "%02d",
                        secondsRemaining % 60
                    )
    }
}
