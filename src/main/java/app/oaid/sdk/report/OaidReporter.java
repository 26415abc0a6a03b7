package app.oaid.sdk.report;

import android.content.Context;

import app.oaid.sdk.core.prefs.IdCache;

/** Keeps the last OAID sent in the id cache, where CacheAwareInfo finds it. */
public final class OaidReporter {
    public static final String CACHE_FILE = "oaid_cache";
    public static final String CACHE_KEY = "oaid";

    public static void sendOaid(Context context, String oaid) {
        IdCache.writeId(context, CACHE_FILE, CACHE_KEY, oaid);
    }
}
