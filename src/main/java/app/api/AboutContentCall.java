/*
 * Wraps the getAboutContent request of MultiApiRepository's api as a NetworkResource, so the
 * caller gets the about-content response as a Single with nothing added or changed.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.about.AboutContentApiResponse;

public final class AboutContentCall extends NetworkResource<AboutContentApiResponse> {
    public final MultiApiRepository service;

    public AboutContentCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<AboutContentApiResponse> createCall() {
        return this.service.api.getAboutContent();
    }
}
