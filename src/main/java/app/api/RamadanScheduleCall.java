/*
 * Fetches the Ramadan schedule through getRamadanSchedule on MultiApiRepository's api with no
 * arguments and returns the response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.home.RamadanScheduleApiResponse;

public final class RamadanScheduleCall extends NetworkResource<RamadanScheduleApiResponse> {
    public final MultiApiRepository service;

    public RamadanScheduleCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<RamadanScheduleApiResponse> createCall() {
        return this.service.api.getRamadanSchedule();
    }
}
