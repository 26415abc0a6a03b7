/*
 * Refreshes cached app entries for a set of tags as a throttled background task. doRun takes the
 * tag set from CacheManager and, unless the run is forced, skips tags whose cached entry is still
 * within its TTL. It queues stale entries and new placeholders for the remaining tags, then sends
 * the batch through an ApiClient and EventReporter pair on an AsyncExecutor. On success it
 * timestamps the entries, saves them to CacheQueue and reports through Notifier; on failure it
 * reports error codes. The inherited started flag is cleared when a run ends early or when either
 * callback fires.
 */
package app.cache.prefetch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.cloud.library.AbstractCloudConfig;
import org.zeus.ZeusRequestCancelledException;

import app.download.ConfigStore;
import app.download.ApiClient;
import app.download.EventReporter;
import cache.ZeusRequestInterceptor;
import app.download.AppInfo;
import app.download.PrefsHelper;
import app.download.CacheQueue;
import app.download.Notifier;

import app.tracker.support.util.StringDecoder;

import app.net.metrics.AsyncExecutor;
import app.net.metrics.ResultCallback;
import app.net.metrics.Result2;
import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;
import app.cache.config.sync.ThrottledTask.CallbackHolder;
import app.core.AppSdk;

/**
 * Prefetch Service
 */
@SuppressLint("LongLogTag")
public final class PrefetchService extends ThrottledTask {
    public String key = StringDecoder.decode("");

    static {
        // Creates one AccessTag when the class loads; the instance is not kept.
        new AccessTag((byte) 0);
    }

    public PrefetchService(Context context) {
        super(context);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getServerUrl() {
        // Host lookup order: the config's first host accessor, then the value stored in
        // ConfigStore, then the config's second accessor, then a default picked by debug mode.
        // Empty strings fall through to the next source.
        AbstractCloudConfig config = CacheManager.INSTANCE.getConfig();
        if (config != null) {
            String host = config.जका्ारजदा();
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        }
        String remote = ConfigStore.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(remote)) {
            return remote;
        }
        if (config != null) {
            String host = config.कादकेीनर();
            if (!TextUtils.isEmpty(host)) {
                return host;
            }
        }
        if (AppSdk.isDebugMode()) {
            return ZeusRequestInterceptor.Mode.getPrimaryHost();
        } else {
            return ZeusRequestInterceptor.Mode.getFallbackHost();
        }
    }

    @Override
    public final long getInterval() {
        // Falls back to 10 * 60 * 1000 = 600000 ms, ten minutes, when no preference is stored.
        return PrefsHelper.INSTANCE.getPref(getContext(), StringDecoder.decode(""), 10 * 60 * 1000L);
    }

    @Override
    public final void doRun(final CallbackHolder callback) {
        if (!CacheManager.isEnabled()) {
            // Clears started so that a later run is not blocked after this early return.
            started = false;
            return;
        }
        Context context = getContext();
        boolean force = callback.callback.forceRun;
        final List<AppInfo> result = new ArrayList<>();

        HashSet<String> userTags = CacheManager.isDirty() ? CacheManager.getExtraTags() : CacheManager.getTags();
        // Check the cache
        if (!force) {
            // Only entries whose name is still in userTags are checked; other cached items are
            // ignored.
            List<AppInfo> cacheValues = CacheQueue.INSTANCE.getItems();
            if (null != cacheValues) {
                long time = System.currentTimeMillis();

                for (AppInfo cache : cacheValues) {
                    if (!userTags.contains(cache.name)) {
                        continue;
                    }
                    // Removing the tag keeps the loop below from adding a second, empty entry for
                    // it. A fresh entry is dropped from this run entirely.
                    userTags.remove(cache.name);
                    long maxAge = cache.ttlMinutes * 60L * 1000L;
                    long age = time - cache.timestamp;
                    // For example, ttlMinutes = 5 gives maxAge = 300000; an entry stamped 400000
                    // ms ago is refetched. A negative age, from a timestamp in the future, is
                    // refetched too.
                    if (age < 0 || age > maxAge) {
                        result.add(cache);
                    }
                }
            }
        }
        // The tags left here either had no cached entry or, on a forced run, include every tag.
        for (String tag : userTags) {
            result.add(new AppInfo(tag));
        }
        if (result.isEmpty()) {
            started = false;
            return;
        }

        ApiClient request = new ApiClient(context, this, callback, result);
        EventReporter task = new EventReporter(context, callback);
        new AsyncExecutor<>(context, request, task).enqueue(new ResultCallback<Integer>() {
            @Override
            public final void onSuccess(Result2<Integer> response) {
                started = false;

                // A batch counts as successful only when status is 0 and data is not negative.
                if (response.status == 0 && response.data >= 0) {
                    touch();
                    long time = System.currentTimeMillis();
                    for (AppInfo value : result) {
                        // Every entry gets the same timestamp, so the next TTL check measures from
                        // this fetch.
                        value.timestamp = time;
                    }
                    CacheQueue.INSTANCE.save(result);

                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    Notifier.report(bundle, true);
                } else {
                    // Uses -2 for a rejected response, while onError uses -1 for a failed request.
                    Notifier.reportAr(callback, null, -2, -2);
                }
            }

            @Override
            public final void onError(Exception e) {
                boolean timeout = false;
                if (null != e) {
                    String msg = e.getMessage();
                    // A cancelled request is recognised by the exception's class name in the
                    // message, and no error is reported for it.
                    if (null != msg && msg.contains(ZeusRequestCancelledException.class.getName())) {
                        timeout = true;
                    }
                }
                if (!timeout) {
                    Notifier.reportAr(callback, null, -1, -1);
                }
                started = false;
            }
        });
    }

    @Override
    public final boolean isEnabled() {
        return CacheManager.isEnabled();
    }

    @Override
    public final void cancel() {
        super.cancel();
        // Clears the cached entries after the superclass cancel, so the next run fetches every tag
        // again.
        CacheQueue.INSTANCE.clear();
    }

    public static final class AccessTag {
        public AccessTag() {}

        public AccessTag(byte marker) {
            this();
        }
    }
}
