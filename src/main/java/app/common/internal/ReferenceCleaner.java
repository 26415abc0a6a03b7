/*
 * Runs a cleanup loop that blocks on a reference queue and calls cleanUp on each enqueued
 * reference while the tracked set is non-empty.
 */
package app.common.internal;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Drains the reference queue and cleans up enqueued references while any are still tracked. */
public final class ReferenceCleaner implements Runnable {
    public final ReferenceQueue count;
    public final Set initialized;

    public ReferenceCleaner(ReferenceQueue queue, Set references) {
        this.count = queue;
        this.initialized = references;
    }

    public final void run() {
        ReferenceQueue queue = this.count;
        Set references = this.initialized;

        while (true) {
            // Emptiness is checked only before each wait, so the loop can still block in remove()
            // after the set empties.
            boolean empty = references.isEmpty();
            if (empty) {
                return;
            }
            try {
                Object removed = queue.remove();

                // Every queued object must be a CleanerReference.
                CleanerReference reference = (CleanerReference) removed;

                reference.cleanUp();

            } catch (InterruptedException e) {
            }
        }
    }
}
