/*
 * Fetches one page of doctor items that match a search query, passing the query and page to
 * searchMyZoneDoctors on RemoteApiRepository's api unchanged.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse;

public final class DoctorRegisterBySearchCall extends NetworkResource<List<? extends RegisterDoctorItemApiResponse>> {
    public final int page;
    public final String query;
    public final RemoteApiRepository service;

    public DoctorRegisterBySearchCall(RemoteApiRepository remoteApiRepository, String query, int page) {
        this.service = remoteApiRepository;
        this.query = query;
        this.page = page;
    }

    @Override
    public Single<List<RegisterDoctorItemApiResponse>> createCall() {
        // The Single comes straight from the api; the query is not trimmed and the page is not
        // bounds-checked here.
        return this.service.api.searchMyZoneDoctors(this.query, this.page);
    }
}
