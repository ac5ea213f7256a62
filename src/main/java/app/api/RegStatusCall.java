/*
 * Calls getRegStats on RemoteApiRepository's api with no arguments and returns its response
 * unchanged as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.InceptaRegStatusApiResponse;

public final class RegStatusCall extends NetworkResource<InceptaRegStatusApiResponse> {
    public final RemoteApiRepository service;

    public RegStatusCall(RemoteApiRepository remoteApiRepository) {
        this.service = remoteApiRepository;
    }

    @Override
    public Single<InceptaRegStatusApiResponse> createCall() {
        return this.service.api.getRegStats();
    }
}
