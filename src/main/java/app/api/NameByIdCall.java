/*
 * Looks up a name for a user id through getEmpNameById on UserRepository's api and returns the
 * NameByIdApiResponse as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.namebyid.NameByIdApiResponse;

public final class NameByIdCall extends NetworkResource<NameByIdApiResponse> {
    public final UserRepository service;
    /**
     * Sent unchanged and not validated here.
     */
    public final String userId;

    public NameByIdCall(UserRepository userRepository, String userId) {
        this.service = userRepository;
        this.userId = userId;
    }

    @Override
    public Single<NameByIdApiResponse> createCall() {
        return this.service.api.getEmpNameById(this.userId);
    }
}
