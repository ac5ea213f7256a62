/*
 * Activity-shareable game screen state exposed as LiveData. It holds the current, next and
 * previous game items, the answer submit result, a leaderboard flag and a pending video request.
 */
package game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse

class GameViewModel : ViewModel() {
    val showLeaderboard = MutableLiveData<Boolean>()
    val gameItem = MutableLiveData<GameItemApiResponse>()
    val submitResult = MutableLiveData<SubmitGameAnswerApiResponse>()
    val videoIntent = MutableLiveData<GameVideoIntent>()
    val nextGameItem = MutableLiveData<GameItemApiResponse>()
    val previousGameItem = MutableLiveData<GameItemApiResponse>()


    fun postSubmitResult(item: SubmitGameAnswerApiResponse)
    {
        // Uses value rather than postValue, so this must be called on the main thread.
        submitResult.value = item
    }

    /**
     * Pairs a game id with the video URL to open for it.
     */
    data class GameVideoIntent(val gameId: Int, val videoUrl: String)

}
