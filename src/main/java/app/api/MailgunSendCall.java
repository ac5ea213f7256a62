/*
 * Sends a message through the mailGunApi on MultiApiRepository, passing five strings from the
 * caller and returning the service's response as a Single.
 */
package app.api;

import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.common.MailgunApiResponse;

public final class MailgunSendCall extends NetworkResource<MailgunApiResponse> {
    /**
     * The five parts are positional: part1 to part5 go to sendMailgunMessage in that order, so
     * swapping constructor arguments changes what the service receives.
     */
    public final String part1;
    public final String part2;
    public final String part3;
    public final String part4;
    public final String part5;
    public final MultiApiRepository service;

    public MailgunSendCall(MultiApiRepository multiApiRepository, String part1, String part2, String part3, String part4, String part5) {
        this.service = multiApiRepository;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
        this.part4 = part4;
        this.part5 = part5;
    }

    @Override
    public Single<MailgunApiResponse> createCall() {
        return this.service.mailGunApi.sendMailgunMessage(this.part1, this.part2, this.part3, this.part4, this.part5);
    }
}
