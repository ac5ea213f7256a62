/*
 * Calls getGameVideoPlayed on GameRepository's apiService with the game id given at construction
 * and returns the response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.game.GameVideoPlayedApiResponse;

public final class GameVideoPlayedCall extends NetworkResource<GameVideoPlayedApiResponse> {
    /**
     * Sent unchanged; zero or negative ids are not rejected here.
     */
    public final int gameId;
    public final GameRepository service;

    public GameVideoPlayedCall(GameRepository gameRepository, int gameId) {
        this.service = gameRepository;
        this.gameId = gameId;
    }

    @Override
    public Single<GameVideoPlayedApiResponse> createCall() {
        return this.service.apiService.getGameVideoPlayed(this.gameId);
    }
}
