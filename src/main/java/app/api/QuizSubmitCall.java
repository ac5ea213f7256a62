/*
 * Submits an answer for a quiz through submitQuizAnswer on ApiServiceRepository's apiService and
 * returns the generic success response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse;

public final class QuizSubmitCall extends NetworkResource<SuccessApiResponse> {
    public final String answer;
    public final int quizId;
    public final ApiServiceRepository service;

    public QuizSubmitCall(ApiServiceRepository quizRepository, int quizId, String answer) {
        this.service = quizRepository;
        this.quizId = quizId;
        this.answer = answer;
    }

    @Override
    public Single<SuccessApiResponse> createCall() {
        // The quiz id goes first and the answer string second, both passed unchanged.
        return this.service.apiService.submitQuizAnswer(this.quizId, this.answer);
    }
}
