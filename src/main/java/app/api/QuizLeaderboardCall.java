package app.api;

import app.resource.NetworkResource;
import call.ApiCall;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizLeaderboardApiResponse;

public final class QuizLeaderboardCall extends NetworkResource<QuizLeaderboardApiResponse> {
    public final QuizRepository service;

    public QuizLeaderboardCall(QuizRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public ApiCall<QuizLeaderboardApiResponse> createCall() {
        // No parameters; uses QuizRepository's apiService field, not an api field like the other
        // repositories.
        return this.service.apiService.getQuizLeaderboard();
    }
}
