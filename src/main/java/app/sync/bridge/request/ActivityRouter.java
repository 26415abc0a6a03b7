package app.sync.bridge.request;

import app.sync.network.api.AgreementProvider;
import app.sync.network.api.Api;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One sync request over a Retrofit call: execute runs it and reports the answer, or (null, HTTP status, reason)
 * for an error status, and (null, -1, message) when it could not connect or read the answer.
 */
public class ActivityRouter<T> {
    public final Api api;
    public final Call<T> call;

    public ActivityRouter(Api api, Call<T> call) {
        this.api = api;
        this.call = call;
    }

    public Api get() {
        return api;
    }

    public void execute(final AgreementProvider<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body());
                } else {
                    callback.onError(null, response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(null, -1, String.valueOf(t.getMessage()));
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
