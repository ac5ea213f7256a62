/*
 * Calls sendOtp on UserRepository's api with the phone number given at construction and returns
 * the generic success response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse;

public final class PhoneVerificationRequestCall extends NetworkResource<SuccessApiResponse> {
    public final String phone;
    public final UserRepository service;

    public PhoneVerificationRequestCall(UserRepository userRepository, String phone) {
        this.service = userRepository;
        this.phone = phone;
    }

    @Override
    public Single<SuccessApiResponse> createCall() {
        return this.service.api.sendOtp(this.phone);
    }
}
