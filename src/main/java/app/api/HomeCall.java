/*
 * Fetches the home response through getHomeV2 on MultiApiRepository's api, with no parameters, and
 * returns it as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.home.HomeApiResponse;

public final class HomeCall extends NetworkResource<HomeApiResponse> {
    public final MultiApiRepository service;

    public HomeCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<HomeApiResponse> createCall() {
        return this.service.api.getHomeV2();
    }
}
