/*
 * Counts a game's time down in one-second steps, publishing mm:ss text to the view model and
 * marking it finished at the end.
 */
package obronia

import android.os.CountDownTimer
import tech.gartaro.medinc.featgame.obronia.ObroNiaViewModel

class GameCountDownTimer(private val viewModel: ObroNiaViewModel, milTime: Long) :
    CountDownTimer(milTime, 1000) {

    override fun onFinish() {
        viewModel.statusMessage.value = "00:00"
        viewModel.finished.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 125999 ms and 125000 ms both give 125 seconds and show
        // "02:05".
        val totalSecs = (millisUntilFinished / 1000).toInt()
        val minutes = totalSecs / 60
        val seconds = totalSecs % 60
        viewModel.statusMessage.value =
            String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
    }
}
