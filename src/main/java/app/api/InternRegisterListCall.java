/*
 * Fetches one page of intern register items through getInternRegStats on RemoteApiRepository's
 * api; unlike InternRegisterByCodeCall it sends no code filter.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse;

public final class InternRegisterListCall extends NetworkResource<List<? extends RegisterInternItemApiResponse>> {
    public final int page;
    public final RemoteApiRepository service;

    public InternRegisterListCall(RemoteApiRepository remoteApiRepository, int page) {
        this.service = remoteApiRepository;
        this.page = page;
    }

    @Override
    public Single<List<RegisterInternItemApiResponse>> createCall() {
        // The page value is fixed per instance because the field is final.
        return this.service.api.getInternRegStats(this.page);
    }
}
