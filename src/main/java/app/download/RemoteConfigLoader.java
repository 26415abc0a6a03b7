/*
 * Throttled task under the key "bflst" that reports an integer result, or -1 on failure, through
 * Notifier.reportBfr. The server URL comes first from a stored setting and otherwise from cloud
 * config; the run interval comes from JobScheduler2. doRun needs a signed-in user and a ready
 * CacheManager. It then hands an ApiClient and an EventReporter to an AsyncExecutor, whose
 * callback clears started when the request ends.
 */
package app.download;

import android.content.Context;
import android.text.TextUtils;

import app.cache.config.sync.CacheManager;
import app.cache.config.sync.ThrottledTask;
import app.core.AppSdk;
import app.net.metrics.AsyncExecutor;
import app.net.metrics.Result2;
import app.net.metrics.ResultCallback;

import org.cloud.library.AbstractCloudConfig;

/**
 * 远端配置加载任务
 */
public final class RemoteConfigLoader extends ThrottledTask {

    public final String key;

    static {
        new ConstructorMarker((byte) 0);
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final String getServerUrl() {
        String url = ConfigStore.getString("wHeyde7", null);
        // TextUtils.isEmpty treats null and "" alike, so either one falls through to the cloud
        // config. When neither source gives a non-empty value, "" is returned.
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            AbstractCloudConfig cb = CacheManager.INSTANCE.getConfig();
            if (cb != null) {
                url = cb.जीह();
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return "";
    }

    @Override
    public final long getInterval() {
        // 默认 10 分钟
        return JobScheduler2.INSTANCE.getLong(getContext(), "bfsit", 600000L);
    }

    @Override
    public final void doRun(final ThrottledTask.CallbackHolder callback) {
        // Not signed in: returns without notifying the callback and leaves started unchanged.
        if (!AppSdk.isSignedIn()) {
            return;
        }

        // This path clears started before returning, and it also does not notify the callback.
        if (!CacheManager.INSTANCE.isReady()) {
            started = false;
            return;
        }

        Context context = getContext();
        ApiClient op = new ApiClient(context, this, callback, AssetNames.getConnections());
        AsyncExecutor<Integer> task = new AsyncExecutor<Integer>(
                context,
                op,
                new EventReporter(context, callback)
        );
        task.enqueue(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Result2<Integer> result) {
                // Success needs status 0 and a non-negative value. For example, status 0 with 5
                // reports 5 and calls touch, while status 0 with -2, or any nonzero status,
                // reports -1 instead.
                if (result.status == 0 && (result.data).intValue() >= 0) {
                    Notifier.reportBfr(callback, result.data.intValue());
                    RemoteConfigLoader.this.touch();
                } else {
                    notifyFailure();
                }
                // started is cleared after success and failure alike.
                RemoteConfigLoader.this.started = false;
            }

            @Override
            public void onError(Exception e) {
                Result2 r = new Result2(-1);
                // An error reports -1 the same way as a rejected result.
                notifyFailure();
                RemoteConfigLoader.this.started = false;
            }

            public final void notifyFailure() {
                Notifier.reportBfr(callback, -1);
            }
        });
    }

    @Override
    public final boolean isEnabled() {
        // Follows CacheManager readiness, the same condition doRun checks before starting a
        // request.
        return CacheManager.INSTANCE.isReady();
    }

    public RemoteConfigLoader(Context context) {
        super(context);
        key = "bflst";
    }

    public static final class ConstructorMarker {
        public ConstructorMarker() {

        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
