/*
 * Requests event details for a given page through RemoteApiSource's api and yields a single
 * EventApiResponse, not a list, as a Single.
 */
package app.api;

import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;

public final class EventByPageCall extends NetworkResource<EventApiResponse> {
    /**
     * Fixed at construction, so each instance serves one page.
     */
    public final int page;
    public final RemoteApiSource service;

    public EventByPageCall(RemoteApiSource remoteApiSource, int page) {
        this.service = remoteApiSource;
        this.page = page;
    }

    @Override
    public Single<EventApiResponse> createCall() {
        return this.service.api.getEventDetails(this.page);
    }
}
