/*
 * Loads one page of gallery items from SimpleApiRepository's api and exposes them to the
 * NetworkResource base as a Single list.
 */
package app.api;

import java.util.List;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.gallery.GalleryApiResponse;

public final class GalleryListCall extends NetworkResource<List<? extends GalleryApiResponse>> {
    public final int page;
    public final SimpleApiRepository service;

    public GalleryListCall(SimpleApiRepository simpleApiRepository, int page) {
        this.service = simpleApiRepository;
        this.page = page;
    }

    @Override
    public Single<List<GalleryApiResponse>> createCall() {
        // The page comes from the final field, so each page needs a new instance.
        return this.service.api.getGallery(this.page);
    }
}
