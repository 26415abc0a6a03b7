/*
 * Resolves a directory path for the app. When external storage counts as mounted, it uses the
 * external cache or Downloads directory; otherwise it uses the internal cache or files directory.
 * The path comes back in plain or absolute form.
 */
package app.data.cache.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class CacheDirs {

    public static final Resolver INSTANCE = new Resolver();

    public static final class Resolver {

        public Resolver() {
        }

        public final String resolve(final Context context, final boolean isAbsolutePath, final boolean isCacheDir) {

            // If the external directory lookup returns null, this stays empty, so callers get an
            // empty string rather than null.
            String path = "";
            File dir = null;
            if (ExternalStorage.INSTANCE.isMounted()) {
                // isCacheDir selects the cache directory; otherwise the Downloads subfolder of the
                // external files area is used.
                dir = (isCacheDir) ? context.getExternalCacheDir() : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (dir != null) {
                    if (!isAbsolutePath) {
                        path = dir.getPath();
                    } else {
                        path = dir.getAbsolutePath();
                    }
                }
            } else {
                dir = (isCacheDir) ? context.getCacheDir() : context.getFilesDir();
                if (!isAbsolutePath) {
                    path = dir.getPath();
                } else {
                    path = dir.getAbsolutePath();
                }
            }
            return path;
        }

    }




}
