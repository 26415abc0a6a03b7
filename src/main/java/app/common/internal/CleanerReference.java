package app.common.internal;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Tracks one registered object; its callback runs once, when the object was collected or when
 * {@link #clean()} is called first.
 */
public final class CleanerReference extends PhantomReference<Object> implements Cleaner.Cleanable {
    public final Set<CleanerReference> references;
    public final Runnable callback;

    public CleanerReference(Object referent, ReferenceQueue<Object> queue, Set<CleanerReference> references,
            Runnable callback, ExecutionOptions options) {
        super(referent, queue);
        this.references = references;
        this.callback = callback;
    }

    @Override
    public void clean() {
        if (references.remove(this)) {
            clear();
            callback.run();
        }
    }

    public void cleanUp() {
        clean();
    }
}
