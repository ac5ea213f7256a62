/*
 * Calls upgradeToDoctor on UserRepository's api with only the user id given at construction and
 * returns the response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.userprofile.MigrateInterToDoctorApiResponse;

public final class MigrateInternToDoctorCall extends NetworkResource<MigrateInterToDoctorApiResponse> {
    public final UserRepository service;
    public final String userId;

    public MigrateInternToDoctorCall(UserRepository userRepository, String userId) {
        this.service = userRepository;
        this.userId = userId;
    }

    @Override
    public Single<MigrateInterToDoctorApiResponse> createCall() {
        // The id string is sent unchanged, with no check for empty or null.
        return this.service.api.upgradeToDoctor(this.userId);
    }
}
