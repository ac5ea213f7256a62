/*
 * Gets the quiz points response from ApiServiceRepository's apiService; no parameters are sent, so
 * each instance makes the same request.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizPointApiResponse;

public final class QuizPointCall extends NetworkResource<QuizPointApiResponse> {
    public final ApiServiceRepository service;

    public QuizPointCall(ApiServiceRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public Single<QuizPointApiResponse> createCall() {
        return this.service.apiService.getQuizPoints();
    }
}
