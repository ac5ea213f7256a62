/*
 * Loads one page of news items as a list through getNews on RemoteApiSource's api; the page is
 * fixed when the instance is built.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.newslist.NewsApiResponse;

public final class NewsListCall extends NetworkResource<List<? extends NewsApiResponse>> {
    public final int page;
    public final RemoteApiSource service;

    public NewsListCall(RemoteApiSource remoteApiSource, int page) {
        this.service = remoteApiSource;
        this.page = page;
    }

    @Override
    public Single<List<NewsApiResponse>> createCall() {
        return this.service.api.getNews(this.page);
    }
}
