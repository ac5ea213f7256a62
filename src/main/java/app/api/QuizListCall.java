/*
 * Fetches the quiz list in one call to getAllQuizzes on ApiServiceRepository's apiService, with no
 * paging argument, and returns it as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse;

public final class QuizListCall extends NetworkResource<List<? extends QuizListApiResponse>> {
    public final ApiServiceRepository service;

    public QuizListCall(ApiServiceRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public Single<List<QuizListApiResponse>> createCall() {
        return this.service.apiService.getAllQuizzes();
    }
}
