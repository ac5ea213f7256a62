/*
 * Searches unregistered users by code, one page per instance, through searchUnregisteredUsers on
 * RemoteApiRepository's api and returns UnregisterItemApiResponse items as a list.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.UnregisterItemApiResponse;

public final class UnregisterItemsByCodeCall extends NetworkResource<List<? extends UnregisterItemApiResponse>> {
    public final String code;
    public final int page;
    public final RemoteApiRepository service;

    public UnregisterItemsByCodeCall(RemoteApiRepository remoteApiRepository, String code, int page) {
        this.service = remoteApiRepository;
        this.code = code;
        this.page = page;
    }

    @Override
    public Single<List<UnregisterItemApiResponse>> createCall() {
        // Both values go through unchanged, code first and page second; no null or range check is
        // made here.
        return this.service.api.searchUnregisteredUsers(this.code, this.page);
    }
}
