/*
 * Calls generateInviteSecret on RemoteApiRepository's api and returns the InviteApiResponse as a
 * Single; the only difference from InviteCall is the repository it uses.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.invite.InviteApiResponse;

public final class InviteDoctorCall extends NetworkResource<InviteApiResponse> {
    public final RemoteApiRepository service;

    public InviteDoctorCall(RemoteApiRepository remoteApiRepository) {
        this.service = remoteApiRepository;
    }

    @Override
    public Single<InviteApiResponse> createCall() {
        return this.service.api.generateInviteSecret();
    }
}
