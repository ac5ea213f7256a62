/*
 * Requests an invite through generateInviteSecret on MultiApiRepository's api; InviteDoctorCall
 * makes the same call through RemoteApiRepository instead.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.invite.InviteApiResponse;

public final class InviteCall extends NetworkResource<InviteApiResponse> {
    public final MultiApiRepository service;

    public InviteCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<InviteApiResponse> createCall() {
        return this.service.api.generateInviteSecret();
    }
}
