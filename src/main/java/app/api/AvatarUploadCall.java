/*
 * Builds one multipart profile update from an optional avatar image part and eleven plain-text
 * fields, hands them all to updateProfile on MultiApiRepository's api, and returns the response as
 * a Single.
 */
package app.api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.network.ApiService;
import app.resource.NetworkResource;
import io.reactivex.rxjava3.core.Single;
import tech.gartaro.medinc.api.apiresponse.SuccessApiResponse;

public final class AvatarUploadCall extends NetworkResource<SuccessApiResponse> {
    /**
     * May be null; then no avatar part is built and updateProfile gets null in its first slot.
     */
    public final File avatarFile;
    public final String field1;
    public final String field10;
    public final String field11;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final String field9;
    public final MultiApiRepository service;

    /**
     * Stores every argument as given; no field is checked for null or emptiness here.
     */
    public AvatarUploadCall(MultiApiRepository multiApiRepository, File file, String field1, String field2, String field3, String field4, String field5, String field6, String field7, String field8, String field9, String field10, String field11) {
        this.service = multiApiRepository;
        this.avatarFile = file;
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
    }

    @Override
    public Single<SuccessApiResponse> createCall() {
        ApiService apiService = this.service.api;
        File file = this.avatarFile;
        MultipartBody.Part part = null;
        // The media type is always image/jpg, whatever the file's real format; a null file gives a
        // null body.
        RequestBody create = file != null ? RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpg")) : null;
        if (create != null) {
            // The part is named avatar and carries the file's own name, so a file at /tmp/me.png
            // is sent with filename me.png but still typed image/jpg.
            part = MultipartBody.Part.Companion.createFormData("avatar", this.avatarFile.getName(), create);
        }
        // Text fields go in numeric order, field1 to field11, each turned into a body by
        // RequestBodies.toPlainTextBody; the argument slots are positional.
        return apiService.updateProfile(part, RequestBodies.toPlainTextBody(this.field1), RequestBodies.toPlainTextBody(this.field2), RequestBodies.toPlainTextBody(this.field3), RequestBodies.toPlainTextBody(this.field4), RequestBodies.toPlainTextBody(this.field5), RequestBodies.toPlainTextBody(this.field6), RequestBodies.toPlainTextBody(this.field7), RequestBodies.toPlainTextBody(this.field8), RequestBodies.toPlainTextBody(this.field9), RequestBodies.toPlainTextBody(this.field10), RequestBodies.toPlainTextBody(this.field11));
    }
}
