/*
 * Keeps a per-package cache row in step with whether a package record still matches the installed
 * app and its APK file. refresh checks a record with isValid, then either writes a row under the
 * package name tagged with getKey(), or deletes the existing row through evict. loadAsync runs
 * refresh on a background thread and then, on the UI thread, calls the subclass's onLoaded only
 * when refresh returned true.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.Callable;

import app.packages.info.PackageRecord;
import app.cache.store.CacheQuery;
import app.cache.store.CacheRecord;
import app.cache.store.CacheStore;
import app.image2.ApkFiles;
import app.install.market.InstallSourceChecker;
import app.cache4.PackageInfoCache;
import bolts.Continuation;
import bolts.Task;

public abstract class CacheLoader {

    /**
     * Stored with every row that refresh writes; getKey is not final, so a subclass can supply a
     * different value.
     */
    public String key;
    /**
     * Construction time in epoch milliseconds.
     */
    public long createdAt;
    public final Context context;

    public CacheLoader(Context context, String key) {
        this.createdAt = System.currentTimeMillis();
        this.context = context;
        this.key = key;
    }

    /**
     * Gets the cache key.
     *
     * @return The cache key.
     */
    public String getKey() {
        return key;
    }

    public final void evict(Context context, PackageRecord record) {
        CacheRecord cacheRecord = CacheStore.get(context, record.packageName);
        // An id of -1 means the package has no row, so nothing is deleted.
        if (cacheRecord.id == -1) return;
        CacheQuery.of(context).delete(cacheRecord.id);
    }

    /**
     * Refresh the package record.
     *
     * @param record The package record.
     */
    public boolean refresh(PackageRecord record) {
        // Records with flags -1 or not present are rejected before validation, leaving any
        // existing row untouched.
        if (record.flags == -1) return false;
        if (!record.isPresent()) return false;
        boolean valid = isValid(record);
        if (valid) {
            CacheQuery query = CacheQuery.of(context);
            query.byPackage(record.packageName);
            query.put(record.packageName, record.installTime, record.flags, getKey());
        } else {
            evict(context, record);
        }
        return valid;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /**
     * Records that do not report needsCheck pass without the install source check.
     */
    public final boolean isValid(Context context, PackageRecord record) {
        return !record.needsCheck() || InstallSourceChecker.check(context, record);
    }

    public final boolean isValid(PackageRecord record) {
        // The install source is only checked for records without a path
        if (TextUtils.isEmpty(record.url) && !isValid(context, record))
            return false;
        // For an app that is not installed, an existing APK file makes the record valid only if it
        // is no older than the file: installTime 500 against a file modified at 600 fails. With no
        // file, the record stays valid.
        if (!PackageInfoCache.isInstalled(context, record.packageName)) {
            File file = ApkFiles.getRecordFile(context, record);
            if (file != null && file.exists()) {
                return record.installTime >= ApkFiles.getModifiedTime(context, file.getAbsolutePath());
            }
        } else if (record.installTime >= PackageInfoCache.getInstallTime(context, record.packageName)) {
            File file = ApkFiles.getRecordFile(context, record);
            if (file != null && file.exists()) {
                String lhs = PackageInfoCache.getSignature(context, record.packageName);
                String rhs = ApkFiles.getSignature(context, file.getAbsolutePath());
                // File age is compared only when both signatures are known and equal; a missing or
                // differing signature leaves the record valid.
                if (lhs != null && rhs != null && lhs.equals(rhs)) {
                    return record.installTime >= ApkFiles.getModifiedTime(context, file.getAbsolutePath());
                }
            }
        } else return false;
        return true;
    }

    public final void reload(PackageRecord record) {
        refresh(record);
    }

    /**
     * No result is returned; success shows only as an onLoaded call on the UI thread.
     */
    public final void loadAsync(PackageRecord record) {
        Task.callInBackground(new ReloadCall(record))
                .continueWith(new RefreshCallback(record), Task.UI_THREAD_EXECUTOR);
    }

    public abstract void onLoaded(PackageRecord record);

    private class ReloadCall implements Callable {
        private final PackageRecord record;

        ReloadCall(PackageRecord record) {
            this.record = record;
        }

        @Override
        public Boolean call() {
            return CacheLoader.this.refresh(this.record);
        }
    }

    private class RefreshCallback implements Continuation {
        private final PackageRecord record;

        RefreshCallback(PackageRecord record) {
            this.record = record;
        }

        @Override
        public Void then(Task task) {
            if (((Boolean) task.getResult())) {
                CacheLoader.this.onLoaded(this.record);
            }
            return null;
        }
    }
}
