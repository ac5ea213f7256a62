/*
 * Fetches the game points response from GameRepository's apiService with no arguments and hands
 * the resulting Single to the NetworkResource base.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.game.GamePointApiResponse;

public final class GamePointCall extends NetworkResource<GamePointApiResponse> {
    public final GameRepository service;

    public GamePointCall(GameRepository gameRepository) {
        this.service = gameRepository;
    }

    @Override
    public Single<GamePointApiResponse> createCall() {
        return this.service.apiService.getGamePoints();
    }
}
