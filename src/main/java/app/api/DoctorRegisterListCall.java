/*
 * Fetches one page of doctor register items through getFenveDorStats on RemoteApiRepository's api
 * and returns the list as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse;

public final class DoctorRegisterListCall extends NetworkResource<List<? extends RegisterDoctorItemApiResponse>> {
    public final int page;
    public final RemoteApiRepository service;

    public DoctorRegisterListCall(RemoteApiRepository remoteApiRepository, int page) {
        this.service = remoteApiRepository;
        this.page = page;
    }

    @Override
    public Single<List<RegisterDoctorItemApiResponse>> createCall() {
        // The page number is passed exactly as given at construction; the class keeps no paging
        // state of its own.
        return this.service.api.getFenveDorStats(this.page);
    }
}
