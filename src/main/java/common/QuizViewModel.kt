package common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse

/**
 * Shared by QuizActivity and its fragments (activity-scoped): each value opens one screen in the
 * activity's container.
 */
class QuizViewModel : ViewModel() {
    /** The quiz picked in the list; opens its questions. */
    val selectedQuiz = MutableLiveData<QuizListApiResponse>()

    /** true once the answers are submitted; opens the finish screen. */
    val quizFinished = MutableLiveData<Boolean>()

    /** true when the top-scorer button is pressed; opens the leaderboard. */
    val showLeaderboard = MutableLiveData<Boolean>()
}
