/*
 * Play services API client contract with a load call and a refresh call.
 */
package app.core.api.common.client;

public interface AdLoader extends com.google.android.gms.common.api.Api.Client {
    void load(app.signin.proto.response.StringDecoder result);

    void refresh();
}
