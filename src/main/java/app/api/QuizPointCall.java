package app.api;

import app.resource.NetworkResource;
import call.ApiCall;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizPointApiResponse;

public final class QuizPointCall extends NetworkResource<QuizPointApiResponse> {
    public final QuizRepository service;

    public QuizPointCall(QuizRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public ApiCall<QuizPointApiResponse> createCall() {
        // No parameters; the request to getQuizPoints is the same on every call.
        return this.service.apiService.getQuizPoints();
    }
}
