/*
 * Picks up a body value and signed cookies from a JSON response. transformResponse buffers the
 * whole body, parses a copy as JSON and takes a string from a nested object. It stores that string
 * in BundleStore, using AccountKeys.getDefaultToken when the string is empty. The stored value and
 * the headers then go to RequestSigner.parseSignedHeaders, and any map it returns is saved as
 * cookies.
 */
package app.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import app.auth.crypto.AccountKeys;
import app.auth.crypto.RequestSigner;
import app.net.http.callback.Transformer;
import app.tracker.support.util.StringDecoder;

public class ResponseHeaderInterceptor implements Transformer<Request, Response> {

    public Context context;

    public ResponseHeaderInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Request transformRequest(Request original) {
        return null;
    }

    @Override
    public Response transformResponse(Response response) {
        BufferedSource source = response.body().source();
        Buffer buffer = null;
        try {
            // Long.MAX_VALUE makes okio pull the entire body into the source buffer, so the parse
            // below sees all of it rather than only what has arrived so far.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // Read a copy so the response body stays unconsumed
            JSONObject jsonObj = new JSONObject(buffer.clone().readString(response.body().contentType().charset(StandardCharsets.UTF_8)));
            JSONObject dataObj = jsonObj.getJSONObject(StringDecoder.decode("HVI2WQ=="));

            String body = dataObj.optString(StringDecoder.decode("ElY7"));
            if (TextUtils.isEmpty(body)) {
                // A missing field also lands here, since optString yields an empty string for
                // absent keys.
                body = AccountKeys.getDefaultToken(context);

                BundleStore.getInstance().setBody(body);
            } else {
                BundleStore.getInstance().setBody(body);
            }

            Map<String, String> cookieValues = RequestSigner.parseSignedHeaders(response.headers(), body);
            if (cookieValues != null)
                BundleStore.getInstance().saveCookies(cookieValues);
        } catch (IOException e) {

        } catch (JSONException e) {

        } finally {
            if (buffer != null) buffer.close();
        }
        return null;
    }
}
