/*
 * Requests the quiz leaderboard from ApiServiceRepository's apiService with no arguments and
 * returns it as a Single for the NetworkResource base.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.quiz.QuizLeaderboardApiResponse;

public final class QuizLeaderboardCall extends NetworkResource<QuizLeaderboardApiResponse> {
    public final ApiServiceRepository service;

    public QuizLeaderboardCall(ApiServiceRepository quizRepository) {
        this.service = quizRepository;
    }

    @Override
    public Single<QuizLeaderboardApiResponse> createCall() {
        return this.service.apiService.getQuizLeaderboard();
    }
}
