/*
 * Copies cookie values from response headers into the BundleStore singleton.
 * RequestSigner.parseHeaders extracts them from the header set, and the map is saved only when it
 * is non-null.
 */
package app.net.interceptor;

import android.content.Context;

import java.util.Map;

import app.auth.crypto.RequestSigner;
import app.net.http.callback.Transformer;
import okhttp3.Request;
import okhttp3.Response;

public class CookieSaveInterceptor implements Transformer<Request, Response> {

    public CookieSaveInterceptor(Context context) {
        context.getApplicationContext();
    }

    @Override
    public Request transformRequest(Request original) {
        return null;
    }

    @Override
    public Response transformResponse(Response response) {
        Map<String, String> cookieValues = RequestSigner.parseHeaders(response.headers());
        if (cookieValues != null)
            BundleStore.getInstance().saveCookies(cookieValues);

        return null;
    }
}
