/*
 * Fetches one page of events as a list through getEvents on RemoteApiSource's api; EventByPageCall
 * uses the same item type but returns one object.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.event.EventApiResponse;

public final class EventListCall extends NetworkResource<List<? extends EventApiResponse>> {
    public final int page;
    public final RemoteApiSource service;

    public EventListCall(RemoteApiSource remoteApiSource, int page) {
        this.service = remoteApiSource;
        this.page = page;
    }

    @Override
    public Single<List<EventApiResponse>> createCall() {
        return this.service.api.getEvents(this.page);
    }
}
