/*
 * Fetches live cricket data from the liveCricketApi held by MultiApiRepository, not from its main
 * api field.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.common.LiveCricketApiResponse;

public final class LiveCricketCall extends NetworkResource<LiveCricketApiResponse> {
    public final MultiApiRepository service;

    public LiveCricketCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<LiveCricketApiResponse> createCall() {
        // Both arguments are fixed string literals, so every instance sends the same request.
        return this.service.liveCricketApi.getLiveCricket("get_livescore", "YOUR_LIVESCORE_API_KEY");
    }
}
