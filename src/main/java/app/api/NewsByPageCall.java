/*
 * Fetches news details for a page through getNewsDetails on RemoteApiSource's api and returns one
 * NewsApiResponse, not the list that NewsListCall returns.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse;

public final class NewsByPageCall extends NetworkResource<NewsApiResponse> {
    public final int page;
    public final RemoteApiSource service;

    public NewsByPageCall(RemoteApiSource remoteApiSource, int page) {
        this.service = remoteApiSource;
        this.page = page;
    }

    @Override
    public Single<NewsApiResponse> createCall() {
        return this.service.api.getNewsDetails(this.page);
    }
}
