/*
 * Pairs objects with cleanup callbacks. create builds a cleaner, registers the cleaner itself, and
 * then starts a background thread that runs a ReferenceCleaner over the cleaner's shared queue and
 * set. register wraps each object in a CleanerReference tied to that same queue and set, so the
 * thread and the cleaner work on one shared state.
 */
package app.common.internal;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Registers cleanup callbacks for objects and processes their references on a daemon thread.
 */
public class Cleaner {

    public interface Cleanable {
        void clean();
    }

    public final ReferenceQueue queue = new ReferenceQueue();
    public final Set cleanables = Collections.<CleanerReference>synchronizedSet(new HashSet<CleanerReference>());

    /** Creates a new cleaner. */
    @NonNull
    public static Cleaner create() {
        Cleaner cleaner = new Cleaner();
        // Registers the cleaner before the thread starts, so the set already holds one entry when
        // ReferenceCleaner first sees it.
        cleaner.register(cleaner, NoOpRunnable.count);

        ReferenceCleaner referenceCleaner = new ReferenceCleaner(cleaner.queue, cleaner.cleanables);
        Thread thread = new ShadowThread(referenceCleaner, "MlKitCleaner", "\u200bcom.google.mlkit.common.sdkinternal.Cleaner");
        // A daemon thread does not keep the process alive, and setDaemon must be called before
        // start or it throws.
        thread.setDaemon(true);
        ShadowThread.setThreadName(thread, "\u200bcom.google.mlkit.common.sdkinternal.Cleaner");
        thread.start();

        return cleaner;
    }

    /** Registers a cleanup callback for {@code object}. */
    @NonNull
    public Cleanable register(@NonNull Object object, @NonNull Runnable cleanupCallback) {
        CleanerReference cleanerReference = new CleanerReference(object, queue, cleanables, cleanupCallback, null);
        // The set keeps each reference from registration onward, and the same object is handed
        // back as its Cleanable.
        cleanables.add(cleanerReference);
        return cleanerReference;
    }
}
