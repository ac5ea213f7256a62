/*
 * Although the class is named for updating credentials, createCall calls verifyOtp on
 * UserRepository's api, sending the user id and the secret string given at construction.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse;

public final class UpdateCredentialsCall extends NetworkResource<SuccessApiResponse> {
    /**
     * Sent unchanged as the second argument of verifyOtp.
     */
    public final String secret;
    public final UserRepository service;
    public final String userId;

    public UpdateCredentialsCall(UserRepository userRepository, String userId, String secret) {
        this.service = userRepository;
        this.userId = userId;
        this.secret = secret;
    }

    @Override
    public Single<SuccessApiResponse> createCall() {
        return this.service.api.verifyOtp(this.userId, this.secret);
    }
}
