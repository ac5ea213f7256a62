/*
 * Calls verifyDoctorByEmp on RemoteApiRepository's api with the user id given at construction and
 * returns the response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.dashboard.VerifyDoctorApiResponse;

public final class VerifyDoctorCall extends NetworkResource<VerifyDoctorApiResponse> {
    public final RemoteApiRepository service;
    /**
     * Sent unchanged; empty or null ids are not rejected here.
     */
    public final String userId;

    public VerifyDoctorCall(RemoteApiRepository remoteApiRepository, String userId) {
        this.service = remoteApiRepository;
        this.userId = userId;
    }

    @Override
    public Single<VerifyDoctorApiResponse> createCall() {
        return this.service.api.verifyDoctorByEmp(this.userId);
    }
}
