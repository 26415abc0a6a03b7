package app.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The one background thread on which the config's stores are read and written. */
public final class CloudExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "cloud.io"));
    private static final CoroutineDispatcher DISPATCHER = ExecutorsKt.from(executor);

    public static CoroutineDispatcher dispatcher() {
        return DISPATCHER;
    }
}
