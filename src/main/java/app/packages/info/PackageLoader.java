/*
 * Builds a PackageRecord for an installed app by joining its cached CacheRecord with the
 * PackageInfo the package manager reports. It then registers the new record with the CacheRegistry
 * singleton and returns the record and the cache record together.
 */
package app.packages.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import app.cache.store.CacheStore;
import app.cache.store.CacheRecord;
import app.cache.lifecycle.CacheRegistry;

@SuppressLint("LongLogTag")
public class PackageLoader {
    /**
     * Returns null when any step throws, for example when the package is not installed, so callers
     * must check the result before using either half of the pair.
     */
    @CheckResult @Nullable
    public static Pair<PackageRecord, CacheRecord> load(Context context, String appName) {
        CacheRecord cacheRecord = CacheStore.get(context, appName);
        try {
            // getPackageInfo throws when no package of this name is installed, which skips both
            // construction and registration.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appName, 0);
            String id = CacheStore.idOf(cacheRecord);
            // The installer name argument is filled from the cache record's contentType, in the
            // same positions as the CacheRecord constructor of PackageRecord.
            PackageRecord packageRecord = new PackageRecord(
                    id, appName, cacheRecord.versionCode, cacheRecord.versionName,
                    cacheRecord.flags, cacheRecord.label, cacheRecord.contentType,
                    cacheRecord.sdkVersion, cacheRecord.title, cacheRecord.iconUrl,
                    cacheRecord.thumbnailUrl, cacheRecord.summary, cacheRecord.description,
                    cacheRecord.category, cacheRecord.source, cacheRecord.signature,
                    cacheRecord.author, cacheRecord.url, cacheRecord.contact,
                    cacheRecord.tags, cacheRecord.installTime, packageInfo);
            // Registration happens only after the record is fully built, so a failed lookup never
            // leaves a half-made record in the registry.
            CacheRegistry.getInstance().register(context, packageRecord);
            return new Pair<>(packageRecord, cacheRecord);
        } catch (Exception ignored) {
        }

        return null;
    }
}
