package app.api;

import app.resource.NetworkResource;
import call.ApiCall;
import tech.gartaro.medinc.api.apiresponse.about.AboutContentApiResponse;

public final class AboutSectionCall extends NetworkResource<AboutContentApiResponse> {
    public final MultiApiRepository service;

    public AboutSectionCall(MultiApiRepository multiApiRepository) {
        this.service = multiApiRepository;
    }

    @Override
    public ApiCall<AboutContentApiResponse> createCall() {
        // Reads the help page, yet is typed with the same response class as AboutContentCall.
        return this.service.api.getHelpPage();
    }
}
