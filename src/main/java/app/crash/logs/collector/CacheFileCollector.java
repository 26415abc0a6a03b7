/*
 * Copies every file from a fixed directory under the external cache into the crash record's file
 * store, after first calling a static method found by reflection. Each copied name gets a fixed
 * prefix unless it already has one, and each successful copy also sets a REPORT filter strategy in
 * the store. A failure on one file is swallowed, so the remaining files are still copied.
 */
package app.crash.logs.collector;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.tracker.support.util.StringDecoder;

public class CacheFileCollector extends BaseCollector {

    public final Context context;

    public CacheFileCollector(Context context) {
        this.context = context;
    }

    /**
     * Looks up a class and its public method taking one String, then invokes it statically with
     * fun; any lookup or invocation exception is ignored.
     */
    public final void invokeStatic(String fun) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), String.class);
            method.setAccessible(true);
            method.invoke(null, fun);
        } catch (Exception ignore) {
            //ignore
        }
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable ex) {
        final StringBuilder sb = new StringBuilder();
        sb.append(context.getExternalCacheDir().getPath());
        sb.append(StringDecoder.decode(""));

        final File file = new File(sb.toString());
        // Nothing is invoked or copied when the directory is absent; listFiles returns null for a
        // non-directory or an I/O error, which is also skipped.
        if (file.exists()) {
            invokeStatic(StringDecoder.decode(""));
            File[] files = file.listFiles();
            if (files != null) {
                for (File logFile : files) {
                    try {
                        String filename = logFile.getName();
                        // Adds the prefix only when it is missing, so a name that already starts
                        // with it is copied unchanged.
                        if (!filename.startsWith(StringDecoder.decode(""))) {
                            filename = StringDecoder.decode("") + filename;
                        }
                        store.getFileStore().putByCopy(filename, logFile);
                        store.setFilterStrategy(StringDecoder.decode(""),
                                HeraStore.FilterStrategy.REPORT);
                    } catch (Throwable th) {

                    }
                }
            }
        }
    }
}
