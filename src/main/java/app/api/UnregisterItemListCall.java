/*
 * Fetches one page of unregistered items through getUnregisterList on RemoteApiRepository's api
 * and returns the list as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse;

public final class UnregisterItemListCall extends NetworkResource<List<? extends UnregisterItemApiResponse>> {
    public final int page;
    public final RemoteApiRepository service;

    public UnregisterItemListCall(RemoteApiRepository remoteApiRepository, int page) {
        this.service = remoteApiRepository;
        this.page = page;
    }

    @Override
    public Single<List<UnregisterItemApiResponse>> createCall() {
        // No filter is applied; UnregisterItemsByCodeCall narrows the same item type by code.
        return this.service.api.getUnregisterList(this.page);
    }
}
