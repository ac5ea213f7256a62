/*
 * Requests the game leaderboard from GameRepository's apiService; the call takes no parameters, so
 * every instance issues the same request.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.game.GameLeaderboardApiResponse;

public final class GameLeaderboardCall extends NetworkResource<GameLeaderboardApiResponse> {
    public final GameRepository service;

    public GameLeaderboardCall(GameRepository gameRepository) {
        this.service = gameRepository;
    }

    @Override
    public Single<GameLeaderboardApiResponse> createCall() {
        return this.service.apiService.getGameLeaderboard();
    }
}
