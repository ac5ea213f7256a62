package tech.gartaro.medinc.featquiz.quizquestion

import androidx.lifecycle.ViewModel
import app.api.ApiServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Exposes the injected repository; holds no state or logic itself.
 */
@HiltViewModel
class QuizQuestionViewModel @Inject constructor(
    val quizRepository: ApiServiceRepository
) : ViewModel()
