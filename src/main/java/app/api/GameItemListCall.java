/*
 * Fetches the whole game list through getAllGames on GameRepository's apiService, with no paging
 * argument, and returns it as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.game.GameItemApiResponse;

public final class GameItemListCall extends NetworkResource<List<? extends GameItemApiResponse>> {
    public final GameRepository service;

    public GameItemListCall(GameRepository gameRepository) {
        this.service = gameRepository;
    }

    @Override
    public Single<List<GameItemApiResponse>> createCall() {
        return this.service.apiService.getAllGames();
    }
}
