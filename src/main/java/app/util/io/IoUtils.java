package app.util.io;

import java.io.Closeable;

/**
 * Closes streams for the network and cache code, swallowing the close errors.
 */
public final class IoUtils {

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
