package api.internal.lifecycle.fragment;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.api.service.client.internal.parcel.Context2;
import app.api.service.client.internal.scope.builder.ClientKey;
import app.core.platform.services.signin.parcel.ConnectionData;
import app.signin.parcel.ItemList;

/**
 * Holds the clients of the APIs in use, by key, and sends the telemetry of their calls in
 * batches through the telemetry client.
 */
public final class Adapter {

    public final Handler handler;
    @Nullable
    public final Context2 telemetry;
    public final Map<ClientKey<?>, ApiClient> clients = new ConcurrentHashMap<>();
    @Nullable
    public ItemList batch;
    public final Runnable flushTask = this::flush;

    public Adapter(Handler handler, @Nullable Context2 telemetry) {
        this.handler = handler;
        this.telemetry = telemetry;
    }

    /** Whether call telemetry is sent at all. */
    public boolean isActive() {
        return telemetry != null;
    }

    @Nullable
    public ApiClient get(ClientKey<?> key) {
        return clients.get(key);
    }

    public static Map<ClientKey<?>, ApiClient> getClients(Adapter adapter) {
        return adapter.clients;
    }

    public static Handler getHandler(Adapter adapter) {
        return adapter.handler;
    }

    /**
     * Adds event to the batch of the given telemetry version; a batch goes out when it holds
     * maxInBatch events or batchPeriodMillis after its first one. ClientEventReporter passes the
     * policy's retry count, timeout and interval here (0, 5000 and 100 without a policy).
     */
    public void report(ConnectionData event, int version, int batchPeriodMillis, int maxInBatch) {
        handler.post(() -> {
            if (batch != null && batch.code() != version) {
                flush();
            }
            if (batch == null) {
                batch = new ItemList(version, null);
                handler.postDelayed(flushTask, batchPeriodMillis);
            }
            batch.add(event);
            if (batch.connections.size() >= maxInBatch) {
                flush();
            }
        });
    }

    /** Sends the current batch, if any. */
    public void flush() {
        handler.removeCallbacks(flushTask);
        if (batch != null && telemetry != null) {
            telemetry.report(batch);
        }
        batch = null;
    }
}
