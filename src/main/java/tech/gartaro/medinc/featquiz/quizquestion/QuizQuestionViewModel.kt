package tech.gartaro.medinc.featquiz.quizquestion

import androidx.lifecycle.ViewModel
import app.api.ApiServiceRepository
import app.api.QuizQuestionListCall
import app.api.QuizSubmitCall
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exposes the injected repository and the quiz's two requests; holds no state itself.
 */
@HiltViewModel
class QuizQuestionViewModel @Inject constructor(
    val quizRepository: ApiServiceRepository
) : ViewModel() {
    /** The questions of quiz quizId. */
    fun getQuizQuestion(quizId: Int) = QuizQuestionListCall(quizRepository, quizId).liveData

    /** Sends all answers of quiz quizId as one JSON string in the "answer" field. */
    fun submitQuizAnswers(quizId: Int, answer: String) = QuizSubmitCall(quizRepository, quizId, answer).liveData
}
