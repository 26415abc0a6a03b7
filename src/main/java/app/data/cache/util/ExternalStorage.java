/*
 * Checks the external storage state by comparing Environment.getExternalStorageState() with a
 * decoded constant, and CacheDirs consults this to pick between external and internal directories.
 */
package app.data.cache.util;

import android.os.Environment;

import java.util.Objects;

import app.tracker.support.util.StringDecoder;

public final class ExternalStorage {

    public static final Checker INSTANCE = new Checker();

    public static final class Checker {

        public Checker() {
        }

        public final boolean isMounted() {
            return Objects.equals(StringDecoder.decode(""), Environment.getExternalStorageState());
        }
    }


}
