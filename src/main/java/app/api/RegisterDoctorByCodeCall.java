/*
 * Searches doctor register items by code, one page per instance, through searchDoctors on
 * RemoteApiRepository's api.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.RegisterDoctorItemApiResponse;

public final class RegisterDoctorByCodeCall extends NetworkResource<List<? extends RegisterDoctorItemApiResponse>> {
    public final String code;
    public final int page;
    public final RemoteApiRepository service;

    public RegisterDoctorByCodeCall(RemoteApiRepository remoteApiRepository, String code, int page) {
        this.service = remoteApiRepository;
        this.code = code;
        this.page = page;
    }

    @Override
    public Single<List<RegisterDoctorItemApiResponse>> createCall() {
        // The code goes first and the page second; DoctorRegisterBySearchCall returns the same
        // item type but calls searchMyZoneDoctors.
        return this.service.api.searchDoctors(this.code, this.page);
    }
}
