/*
 * Calls verifyMobile on UserRepository's api with the phone number given at construction and
 * returns the VerifyPhoneApiResponse as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.verifyphone.VerifyPhoneApiResponse;

public final class VerifyPhoneCall extends NetworkResource<VerifyPhoneApiResponse> {
    /**
     * Passed as is, with no format check.
     */
    public final String phone;
    public final UserRepository service;

    public VerifyPhoneCall(UserRepository userRepository, String phone) {
        this.service = userRepository;
        this.phone = phone;
    }

    @Override
    public Single<VerifyPhoneApiResponse> createCall() {
        return this.service.api.verifyMobile(this.phone);
    }
}
