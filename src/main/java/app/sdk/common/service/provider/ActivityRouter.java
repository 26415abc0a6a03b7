/*
 * Lazily builds one shared AgreementProvider from the factory and hands out its identifier to
 * background threads. getIdentifier checks the context and thread, runs init, then asks the
 * provider, returning null when none exists or the provider throws.
 */
package app.sdk.common.service.provider;

import android.content.Context;
import android.os.Looper;

import app.sdk.common.service.factory.AgreementProviderFactory;

public class ActivityRouter {
    public static AgreementProvider provider;
    public static boolean initialized = false;

    // Creates the provider once; a null result is not retried
    public static void init(Context context) {
        if (provider == null && !initialized) {
            synchronized (ActivityRouter.class) {
                if (provider == null && !initialized) {
                    provider = AgreementProviderFactory.create(context);
                    initialized = true;
                }
            }
        }
    }

    public static synchronized String getIdentifier(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }

        // Rejects main-thread callers before init, so no provider work is started from there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        init(context);
        if (provider != null) {
            // Any exception from the provider is swallowed and reported as null.
            try {
                return provider.getId(context);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
