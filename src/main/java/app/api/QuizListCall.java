package app.api;

import java.util.List;

import app.resource.NetworkResource;
import call.ApiCall;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizListApiResponse;

public final class QuizListCall extends NetworkResource<List<? extends QuizListApiResponse>> {
    public final QuizRepository service;

    public QuizListCall(QuizRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public ApiCall<List<QuizListApiResponse>> createCall() {
        // Fetches every quiz in one call; there is no page argument, unlike QuizQuestionListCall.
        return this.service.apiService.getAllQuizzes();
    }
}
