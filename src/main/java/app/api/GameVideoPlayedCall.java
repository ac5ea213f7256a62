package app.api;

import app.resource.NetworkResource;
import call.ApiCall;
import tech.gartaro.medinc.api.apiresponse.game.GameVideoPlayedApiResponse;

public final class GameVideoPlayedCall extends NetworkResource<GameVideoPlayedApiResponse> {
    public final int gameId;
    public final GameRepository service;

    public GameVideoPlayedCall(GameRepository gameRepository, int gameId) {
        this.service = gameRepository;
        this.gameId = gameId;
    }

    @Override
    public ApiCall<GameVideoPlayedApiResponse> createCall() {
        // Sends the stored game id to getGameVideoPlayed; the id is fixed at construction and not
        // validated.
        return this.service.apiService.getGameVideoPlayed(this.gameId);
    }
}
