/*
 * Wraps two game requests on ApiService, fetching a game's questions and submitting an answer.
 * Each method wraps its request in an anonymous NetworkResource and returns that object's result
 * LiveData. The request itself is built only inside createCall.
 */
package app.api

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Single as ApiCall
import app.network.ApiService
import app.resource.NetworkResource
import app.resource.Resource
import javax.inject.Inject
import tech.gartaro.medinc.api.apiresponse.game.GameQuestionItemApiResponse
import tech.gartaro.medinc.api.apiresponse.game.SubmitGameAnswerApiResponse

class GameRepository @Inject constructor(@JvmField val apiService: ApiService) {
    /**
     * Each call builds a new NetworkResource object, so callers never share one wrapper.
     */
    fun getGameQuestions(gameId: Int): LiveData<Resource<List<GameQuestionItemApiResponse>>> {
        return object : NetworkResource<List<GameQuestionItemApiResponse>>() {
            override fun createCall(): ApiCall<List<GameQuestionItemApiResponse>> {
                return apiService.getGameQuestions(gameId)
            }
        }.result
    }

    /**
     * questionId and gameAnswer go to the ApiService call unchanged, with no local check.
     */
    fun submitGameAnswer(questionId: Int, gameAnswer: String): LiveData<Resource<SubmitGameAnswerApiResponse>> {
        return object : NetworkResource<SubmitGameAnswerApiResponse>() {
            override fun createCall(): ApiCall<SubmitGameAnswerApiResponse> {
                return apiService.submitGameAnswer(questionId, gameAnswer)
            }
        }.result
    }
}
