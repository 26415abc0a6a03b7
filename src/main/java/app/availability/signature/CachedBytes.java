package app.availability.signature;

import java.lang.ref.WeakReference;

/**
 * A base class for {@link CreateTableE} that caches the value of {@link #getBytes}.
 */
public abstract class CachedBytes extends CreateTableE {

    /**
     * Starts as the shared EMPTY reference, whose get() is null, so the first getBytes call
     * computes.
     */
    public WeakReference<byte[]> cache = EMPTY;

    public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);

    public CachedBytes(byte[] bytes) {
        super(bytes);
    }

    /**
     * The value of this method is cached.
     * @return bytes of this create table element
     */
    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        // The lock keeps concurrent callers from computing twice; the weak reference lets the
        // collector clear the bytes, after which computeBytes runs again.
        synchronized (this) {
            byte[] bytes = cache.get();
            if (bytes == null) {
                bytes = computeBytes();
                cache = new WeakReference<>(bytes);
            }

            return bytes;
        }
    }
}
