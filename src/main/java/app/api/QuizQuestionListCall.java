/*
 * Fetches one page of quiz questions through getQuizQuestions on ApiServiceRepository's apiService
 * and returns the list as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizQuestionApiRsponse;

public final class QuizQuestionListCall extends NetworkResource<List<? extends QuizQuestionApiRsponse>> {
    /**
     * Sent unchanged; no lower bound is enforced here.
     */
    public final int page;
    public final ApiServiceRepository service;

    public QuizQuestionListCall(ApiServiceRepository quizRepository, int page) {
        this.service = quizRepository;
        this.page = page;
    }

    @Override
    public Single<List<QuizQuestionApiRsponse>> createCall() {
        return this.service.apiService.getQuizQuestions(this.page);
    }
}
