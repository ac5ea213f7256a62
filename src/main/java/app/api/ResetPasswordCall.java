/*
 * Calls changePassword on UserRepository's api with the user id, a fixed string literal and the
 * new password, and returns the response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.resetpass.ResetPasswordApiResponse;

public final class ResetPasswordCall extends NetworkResource<ResetPasswordApiResponse> {
    public final String password;
    public final UserRepository service;
    public final String userId;

    public ResetPasswordCall(UserRepository userRepository, String userId, String password) {
        this.service = userRepository;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public Single<ResetPasswordApiResponse> createCall() {
        // The arguments go in the order user id, literal, password; the literal is the same for
        // every instance.
        return this.service.api.changePassword(this.userId, "YOUR_API_SECRET", this.password);
    }
}
