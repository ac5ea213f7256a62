/*
 * Hilt view model holding just the injected API repository, exposed as a public property.
 */
package tech.gartaro.medinc.featquiz.quizlist

import androidx.lifecycle.ViewModel
import app.api.ApiServiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QuizListViewModel @Inject constructor(
    val quizRepository: ApiServiceRepository
) : ViewModel()
