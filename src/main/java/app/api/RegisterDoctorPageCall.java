/*
 * Fetches one page of doctor register items through getMyZoneDoctors on RemoteApiRepository's api
 * and returns the list as a Single.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse;

public final class RegisterDoctorPageCall extends NetworkResource<List<? extends RegisterDoctorItemApiResponse>> {
    public final int page;
    public final RemoteApiRepository service;

    public RegisterDoctorPageCall(RemoteApiRepository remoteApiRepository, int page) {
        this.service = remoteApiRepository;
        this.page = page;
    }

    @Override
    public Single<List<RegisterDoctorItemApiResponse>> createCall() {
        // No query is sent here; DoctorRegisterBySearchCall adds one through searchMyZoneDoctors.
        return this.service.api.getMyZoneDoctors(this.page);
    }
}
