/*
 * Static entry point for cloud configuration. getInt, open and fetchAgreement forward to one
 * shared Impl. Impl hands value reads, timeout, config, listeners, agreement fetches and
 * prefetching to CacheManager, and opens named assets through FormatListBuilder with the Context
 * from AppSdk. The nested interfaces give the callback shapes these calls take.
 */
package app.cloud.config;

import android.os.SystemClock;

import androidx.annotation.AnyThread;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import org.cloud.library.AbstractCloudConfig;

import app.cache.config.sync.CacheManager;

import app.core.AppSdk;

import download.FormatListBuilder;

public final class CloudFacade {

    public static final Impl INSTANCE = new Impl();
    /**
     * Refers to the same object as INSTANCE, so both names share one Impl.
     */
    public static final Impl instance = INSTANCE;

    @AnyThread
    public static final int getInt(String key, int def) {
        return INSTANCE.getInt(key, def);
    }

    @AnyThread
    public static final InputStream open(String name) {
        return INSTANCE.open(name);
    }

    @AnyThread
    public static final void fetchAgreement(AgreementCallback callback, String... argument) {
        INSTANCE.fetchAgreement(callback, argument);
    }

    /**
     * Holds no state of its own; each method forwards its arguments to CacheManager, or to
     * FormatListBuilder for assets.
     */
    public static final class Impl {

        public Impl() {}

        @AnyThread
        public final int getInt(String key, int def) {
            SystemClock.elapsedRealtime();
            return CacheManager.getInt(key, def);
        }

        @AnyThread
        public final long getLong(String key, long def) {
            SystemClock.elapsedRealtime();
            return CacheManager.getLong(key, def);
        }

        /**
         * Depends on AppSdk.getContext(), so the SDK context must be available before assets are
         * opened.
         */
        @AnyThread
        public final InputStream open(String name) {
            return FormatListBuilder.openAsset(AppSdk.getContext(), name);
        }

        @AnyThread
        public final String getString(String key, String def) {
            SystemClock.elapsedRealtime();
            return CacheManager.getString(key, def);
        }

        @AnyThread
        public final String getString(String key, String name, String fallback) {
            SystemClock.elapsedRealtime();
            return CacheManager.getString(key, name, fallback);
        }

        @AnyThread
        public final void setTimeout(long timeout) {
            CacheManager.setTimeout(timeout);
        }

        @AnyThread
        public final void setConfig(AbstractCloudConfig config) {
            SystemClock.elapsedRealtime();
            CacheManager.setConfig(config);
        }

        @AnyThread
        public final void addListener(Listener listener) {
            CacheManager.addListener(listener);
        }

        @AnyThread
        public final void fetchAgreement(AgreementCallback callback, String... argument) {
            // With a null callback the method returns before CacheManager is called, so no fetch
            // starts.
            if (callback == null) {
                return;
            }
            CacheManager.fetchAgreement(callback, argument);
        }

        @AnyThread
        public final void prefetch(String... keys) {
            // CacheManager gets a copy of the array, so later writes to the caller's array do not
            // reach it; a null array throws at keys.length.
            CacheManager.prefetch(Arrays.copyOf(keys, keys.length));
        }
    }

    /**
     * Passed unchanged to CacheManager.fetchAgreement, which gets a string note back to it.
     */
    public interface AgreementCallback {
        void onAgreement(String note);
    }

    public interface AgreementProvider {
        void provide(String group, Map<String, String> subgroups);
    }

    /**
     * Registered through Impl.addListener, which hands it directly to CacheManager.
     */
    public interface Listener {
        void onReady();
        void onFailure();
    }
}
