/*
 * Requests the help page through MultiApiRepository's api and returns it as a Single typed as
 * AboutContentApiResponse, the same response type that AboutContentCall uses.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.about.AboutContentApiResponse;

public final class AboutSectionCall extends NetworkResource<AboutContentApiResponse> {
    public final MultiApiRepository service;

    public AboutSectionCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public Single<AboutContentApiResponse> createCall() {
        return this.service.api.getHelpPage();
    }
}
