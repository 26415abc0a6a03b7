/*
 * Reports how an API task finished by sending a ConnectionData event through an Adapter, gated by
 * the global RetryPolicy and the client's AuthResponse. create decides up front whether a reporter
 * exists at all and whether start timestamps are captured. onComplete repeats the same policy and
 * response checks, maps the task outcome to a status code and subcode, and computes latency from
 * the stored elapsed-realtime start. getRetryRequest is used on both paths to filter by result
 * code and by the client's getElapsed value. A zero start time marks an event that carries no
 * timing.
 */
package api.internal.lifecycle.fragment;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.calsato.api.impl.internal.BarcodeResult2;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.util.ArrayUtils;
import app.signin.parcel.AuthRequest;
import com.calsato.api.impl.common.service.AuthResponse;
import app.core.platform.services.signin.parcel.ConnectionData;
import app.api.service.client.internal.scope.builder.ClientKey;
import com.calsato.api.impl.common.service.RetryConfigHolder;
import com.calsato.api.impl.common.service.RetryPolicy;

public final class ClientEventReporter<T> implements BarcodeResult2<T> {
    public final ClientKey<?> key;
    public final Adapter adapter;
    public final int statusCode;
    /**
     * Both start values are zero when create chose not to collect timing; onComplete treats
     * startTimeMillis > 0 as the signal to report times.
     */
    public final long startTimeMillis;
    public final long startElapsedMillis;

    public ClientEventReporter(Adapter adapter, int statusCode, ClientKey<?> key,
            long startTimeMillis, long startElapsedMillis, @Nullable String apiImplementation,
            @Nullable String developerToken) {
        this.adapter = adapter;
        this.statusCode = statusCode;
        this.key = key;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    // Returns the request only if resultCode passes its include/exclude code filter
    // and the client's value is still below the request's limit.
    @Nullable
    public static AuthRequest getRetryRequest(ApiClient client,
            AuthResponse response, int resultCode) {
        AuthRequest request = response.getAuthRequest();
        if (request != null && request.isForced()) {
            int[] includedCodes = request.firstIds();
            // With no include list the exclude list decides, and with neither list every code
            // passes; for example, include {7, 13} with resultCode 8 returns null.
            if (includedCodes == null) {
                int[] excludedCodes = request.secondIds();
                if (excludedCodes != null && ArrayUtils.contains(excludedCodes, resultCode)) {
                    return null;
                }
            } else if (!ArrayUtils.contains(includedCodes, resultCode)) {
                return null;
            }
            // With requestCode 3, getElapsed 2 returns the request while 3 returns null, since
            // equal values fail.
            if (client.getElapsed() < request.requestCode()) {
                return request;
            }
        }
        return null;
    }

    @Nullable
    public static <T> ClientEventReporter<T> create(
            Adapter adapter, int statusCode, ClientKey<?> routerKey) {
        AuthRequest retryRequest;
        // An inactive adapter yields no reporter, so callers must handle null.
        if (!adapter.isActive()) {
            return null;
        }
        RetryPolicy config = RetryConfigHolder.getInstance().getPolicy();
        boolean shouldCollectEvent = true;
        // With no policy, a reporter is still created and timing is collected by default.
        if (config != null) {
            if (!config.isEnabled()) {
                return null;
            }
            shouldCollectEvent = config.isOfflineAllowed();
            ApiClient client = adapter.get(routerKey);
            if (client != null) {
                // A registered client whose response is not an AuthResponse yields no reporter,
                // while an unregistered client (null) falls through and gets one.
                if (!(client.getResponse() instanceof AuthResponse)) {
                    return null;
                }
                AuthResponse response = (AuthResponse) client.getResponse();
                // Only an error response that is not successful needs a matching retry request,
                // and that request's offline flag then replaces the policy's.
                if (response.hasError() && !response.isSuccess()) {
                    retryRequest = getRetryRequest(client, response, statusCode);
                    if (retryRequest == null) {
                        return null;
                    }
                    client.release();
                    shouldCollectEvent = retryRequest.isOffline();
                }
            }
        }
        // Zero timestamps record that timing was not collected.
        return new ClientEventReporter<>(adapter, statusCode, routerKey,
                shouldCollectEvent ? System.currentTimeMillis() : 0, shouldCollectEvent ? SystemClock.elapsedRealtime() : 0, null, null);
    }

    @WorkerThread
    @Override
    public final void onComplete(@NonNull Task<T> task) {
        long eventEndTimeMillis;
        int latency;
        boolean shouldCollectEvent;
        Adapter apiClient;
        int responseCode;
        int initialDelayMillis;
        int initialDelayMillis2;
        int maxAttempts;
        long eventStartTime;
        int eventStatusCode;
        int eventSubcode;
        // Every check from create is repeated at completion, and any failure drops the event
        // without reporting.
        if (this.adapter.isActive()) {
            RetryPolicy config = RetryConfigHolder.getInstance().getPolicy();
            if (config == null || config.isEnabled()) {
                ApiClient connection = adapter.get(key);
                if (connection != null && connection.getResponse() instanceof AuthResponse) {
                    AuthResponse connectionResponse2 = (AuthResponse) connection.getResponse();
                    // Timing survives only if create captured it and the current policy, when
                    // present, allows offline collection.
                    shouldCollectEvent = this.startTimeMillis > 0;
                    int responseCode2 = connectionResponse2.getResultCode();
                    if (config != null) {
                        shouldCollectEvent &= config.isOfflineAllowed();
                        int timeoutMs = config.getTimeoutMillis();
                        initialDelayMillis2 = config.getIntervalMillis();
                        int maxAttempts2 = config.getRetryCount();
                        // For an error response the retry request can suppress the event, and its
                        // requestCode replaces the policy interval in the last report argument.
                        if (connectionResponse2.hasError() && !connectionResponse2.isSuccess()) {
                            AuthRequest retryRequest = getRetryRequest(connection, connectionResponse2, this.statusCode);
                            if (retryRequest == null) {
                                return;
                            }
                            shouldCollectEvent = retryRequest.isOffline() && this.startTimeMillis > 0;
                            initialDelayMillis2 = retryRequest.requestCode();
                            apiClient = adapter;
                            responseCode = responseCode2;
                            initialDelayMillis = timeoutMs;
                            maxAttempts = maxAttempts2;
                        } else {
                            apiClient = adapter;
                            responseCode = responseCode2;
                            initialDelayMillis = timeoutMs;
                            maxAttempts = maxAttempts2;
                        }
                    } else {
                        // Without a policy, report receives 0 attempts and the fixed values 5000
                        // and 100 in the two delay slots.
                        apiClient = adapter;
                        responseCode = responseCode2;
                        initialDelayMillis = 5000;
                        initialDelayMillis2 = 100;
                        maxAttempts = 0;
                    }
                    int triggeredResultCode = this.statusCode;
                    // Outcome mapping is as follows: success gives 0/0, cancellation 100/-1, a
                    // failure that is not an ApiException 101/-1, and an ApiException its status
                    // code with the connection result's error code, or -1 when there is none.
                    if (task.isSuccessful()) {
                        eventStatusCode = 0;
                        eventSubcode = 0;
                    } else if (task.isCanceled()) {
                        eventStatusCode = 100;
                        eventSubcode = -1;
                    } else {
                        Exception exception = task.getException();
                        if (!(exception instanceof ApiException)) {
                            eventStatusCode = 101;
                            eventSubcode = -1;
                        } else {
                            Status status = ((ApiException) exception).getStatus();
                            eventStatusCode = status.getStatusCode();
                            ConnectionResult resolution = status.getConnectionResult();
                            eventSubcode = resolution == null ? -1 : resolution.getErrorCode();
                        }
                    }
                    if (shouldCollectEvent) {
                        eventStartTime = this.startTimeMillis;
                        long eventEndTime = System.currentTimeMillis();
                        eventEndTimeMillis = eventEndTime;
                        // Latency uses elapsed realtime, so wall-clock changes don't skew it; for
                        // example, a start of 1000 and a current value of 1350 give 350 ms.
                        latency = (int) (SystemClock.elapsedRealtime() - this.startElapsedMillis);
                    } else {
                        // A latency of -1 and zero start and end times mark an event without
                        // timing.
                        latency = -1;
                        eventEndTimeMillis = 0;
                        eventStartTime = 0;
                    }
                    // report receives maxAttempts, then the policy timeout, then the policy
                    // interval or the retry request's requestCode.
                    apiClient.report(new ConnectionData(triggeredResultCode, eventStatusCode, eventSubcode,
                            eventStartTime, eventEndTimeMillis, null, null, responseCode, latency),
                            maxAttempts, initialDelayMillis, initialDelayMillis2);
                }
            }
        }
    }
}
