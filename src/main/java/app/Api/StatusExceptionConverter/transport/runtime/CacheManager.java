package app.Api.StatusExceptionConverter.transport.runtime;

import android.content.Context;

import com.google.android.datatransport.runtime.TransportRuntime;

import app.Api.StatusExceptionConverter.transport.ComponentRegistry;
import app.Api.StatusExceptionConverter.transport.destination.DestinationConfig;

/** The data transport runtime of the app; init must run before getInstance. */
public final class CacheManager {
    public final TransportRuntime runtime;

    public CacheManager(TransportRuntime runtime) {
        this.runtime = runtime;
    }

    public static void init(Context context) {
        TransportRuntime.initialize(context);
    }

    public static CacheManager getInstance() {
        return new CacheManager(TransportRuntime.getInstance());
    }

    /** The transports to config's destination. */
    public ComponentRegistry register(DestinationConfig config) {
        return new ComponentRegistry(runtime.newFactory(config.destination));
    }
}
