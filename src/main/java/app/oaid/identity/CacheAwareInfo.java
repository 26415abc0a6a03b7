package app.oaid.identity;

import android.content.Context;

import app.core.cache.SdkEnvironment;
import app.oaid.sdk.core.prefs.IdCache;
import app.oaid.sdk.report.OaidReporter;

/** An identity that takes its OAID from the id cache when one was kept there. */
public class CacheAwareInfo extends IdentityInfo {

    public CacheAwareInfo(String id, String type, int status) {
        super(id, type, status);
    }

    public void refresh() {
        Context context = SdkEnvironment.getContext();
        String cached = IdCache.readId(context, OaidReporter.CACHE_FILE, OaidReporter.CACHE_KEY);
        if (cached != null && !cached.isEmpty()) {
            id = cached;
        }
    }
}
