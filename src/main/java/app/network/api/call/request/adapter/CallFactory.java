/*
 * Builds the Retrofit instance used for a single ApiRequest. It takes the shared service client
 * and client from NetManager, prepares and verifies the request parameters, then, if a client
 * exists, derives a copy with request-specific interceptors and returns a Retrofit bound to that
 * copy. The shared NetManager objects are left unchanged.
 */
package app.network.api.call.request.adapter;

import com.weldeza.net.NetManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.logging.api.ApiRequest;
import app.logging.http.AgreementCallback;

import app.tracker.support.util.StringDecoder;

import retrofit2.Retrofit;

public final class CallFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final Retrofit create(ApiRequest<?> request) {
            Retrofit serviceClient = NetManager.Companion.getInstance().getServiceClient();
            // Parameters are prepared and verified before any client is built; a failure here
            // stops the call before Retrofit is touched.
            request.getParams().prepare();
            request.getParams().verify();
            // Apply interceptors to the client
            OkHttpClient originalClient = NetManager.Companion.getInstance().getClient();
            OkHttpClient.Builder newClient = null;
            // With no client set in NetManager, the shared serviceClient is returned as is,
            // without either interceptor.
            if (originalClient != null) {
                newClient = originalClient.newBuilder();
                // Inserting at index 0 makes the AgreementCallback for this request run before any
                // application interceptors already on the client.
                newClient.interceptors().add(0, new AgreementCallback(request));
                // As a network interceptor, this adds two fixed headers to each request actually
                // sent over the network, including each follow-up of a redirect.
                newClient.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();
                        Request.Builder requestBuilder = original.newBuilder();
                        requestBuilder.header(StringDecoder.decode(""), StringDecoder.decode(""));
                        requestBuilder.header(StringDecoder.decode(""), StringDecoder.decode(""));
                        return chain.proceed(requestBuilder.build());
                    }
                });

                // A new Retrofit is built for each call, so interceptors from one request never
                // reach another.
                return serviceClient.newBuilder().client(newClient.build()).build();
            }
            return serviceClient;
        }
    }
}
