/*
 * Searches intern register items by a code, one page per instance, through searchInterns on
 * RemoteApiRepository's api and returns the list as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterInternItemApiResponse;

public final class InternRegisterByCodeCall extends NetworkResource<List<? extends RegisterInternItemApiResponse>> {
    public final String code;
    public final int page;
    public final RemoteApiRepository service;

    public InternRegisterByCodeCall(RemoteApiRepository remoteApiRepository, String code, int page) {
        this.service = remoteApiRepository;
        this.code = code;
        this.page = page;
    }

    @Override
    public Single<List<RegisterInternItemApiResponse>> createCall() {
        // The code goes first and the page second, both unchanged; this class checks neither for
        // null or range.
        return this.service.api.searchInterns(this.code, this.page);
    }
}
