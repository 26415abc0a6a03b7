/*
 * Process-wide coordinator for identifier fetching, SDK start-up and broadcasts sent only inside
 * this app. The application supplies an identity once through initWith. That triggers setup on the
 * UI thread, an identity refresh on a background thread, and a FetchTask on the private
 * single-thread executor. start and runInit both schedule loadServices on the UI thread after a
 * delay. loadServices rebuilds the provider list from serviceClasses. The static senders check
 * cached flags, a channel match and a two-second throttle before broadcasting an intent restricted
 * to the app's own package.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bolts.Continuation;
import bolts.Task;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.bun.mittmdid.help.MiitHelper;

import app.analytics2.AnalyticsUtils;
import app.build.BuildConfig;
import app.core.cache.SdkEnvironment;
import app.cache4.DeviceChecks;
import app.cache4.DeviceInfo;
import app.core.cache.device.DeviceProfile;
import app.core.cache.device.DeviceState;
import app.core.cache.device.ProcessStats;
import app.core.cache.guid.GuidManager;
import app.cache.storage.CacheManager;
import app.oaid.identity.CacheAwareInfo;
import app.oaid.identity.IdentityInfo;
import app.oaid.provider.IdentityProvider;
import app.broadcast.ConfigWatcher;
import app.oaid.sdk.report.OaidReporter;
import app.task.TaskSettings;
import app.oaid.sdk.task.FetchTask;
import oaid.sdk.task.OaidFetchTask;
import app.stats.reporter.AutoInfo;
import app.tracker.support.util.StringDecoder;
import common.track.TrackValueResolver;

public class OaidManager {

    /**
     * Created eagerly when the class loads, so serviceClasses reflects whether the loading process
     * was the main one at that moment.
     */
    public final static OaidManager INSTANCE = new OaidManager();
    /**
     * Stays null until initWith runs. start, runInit and loadServices read it without a null
     * check, so initWith must come first.
     */
    public IdentityInfo identity;
    /**
     * A single worker thread, so OaidFetchTask and FetchTask jobs run one at a time in submission
     * order.
     */
    public ExecutorService executor = ShadowExecutors.newOptimizedSingleThreadExecutor(StringDecoder.decode(""));
    /**
     * Read and set only under synchronized(this) in initWith, so exactly one identity is ever
     * stored.
     */
    public boolean initialized = false;
    public List<AgreementProvider> providers = new ArrayList<>();
    /**
     * Remains null when createFetcher returns early. fetch then does nothing, and fetchOaid takes
     * its delayed path.
     */
    public OaidFetcher fetcher;

    public final Class<?>[] serviceClasses;

    /**
     * AdLoader is loaded only in the main process. Other processes get just the two remaining
     * service classes.
     */
    public OaidManager() {
        if (SdkEnvironment.isMainProcess()) {
            serviceClasses = new Class[]{
                    AdLoader.class,
                    NodeVisitor.class,
                    ApplicationHolder.class
            };
        } else {
            serviceClasses = new Class[]{
                    NodeVisitor.class,
                    ApplicationHolder.class
            };
        }
    }

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both branches end in sendOaidIntent. When fetcher is null the send only waits 3000 ms, and
     * fetcher is not checked again after the wait.
     */
    public static void fetchOaid(final String packet) {
        if (getInstance().fetcher == null) {
            Task.delay(3000).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) {
                    fetchNow(packet);
                    return null;
                }
            });
        } else {
            sendOaidIntent(packet);
        }
    }

    /**
     * The packet is reported first and then broadcast as an extra. setPackage limits delivery to
     * receivers in this application's own package.
     */
    public static void sendOaidIntent(String packet) {
        Context context = SdkEnvironment.getContext();
        OaidReporter.sendOaid(context, packet);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), packet);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void fetchNow(String packet) {
        sendOaidIntent(packet);
    }

    /**
     * A static value shared by every caller. It starts at 0, so the first diff is large and the
     * first broadcast is never throttled.
     */
    public static long lastBroadcastTime = 0L;

    /**
     * Sends nothing once the cached counter is positive, so the broadcast goes out at most until
     * that value is set.
     */
    public static void sendInitBroadcast() {
        if (CacheManager.getLong(StringDecoder.decode(""), 0L) > 0) {
            return;
        }
        Context context = SdkEnvironment.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * In multi-process mode with a nonzero configured channel, only the process whose current
     * channel matches may broadcast. A cached value of exactly 2 suppresses the broadcast
     * entirely.
     */
    public static void sendOaidBroadcast() {
        if (SdkEnvironment.isMultiProcess()) {
            long channelId = SdkEnvironment.getChannelId();
            if (channelId != 0) {
                long currentChannelId = SdkEnvironment.getCurrentChannelId();
                if (currentChannelId != channelId) {
                    return;
                }
            }
        }
        if (CacheManager.getLong(StringDecoder.decode(""), 0L) == 2) {
            return;
        }
        // skip when the previous broadcast went out less than two seconds ago
        long diff = System.currentTimeMillis() - lastBroadcastTime;
        // Example: a last send at 10000 ms and a call at 11500 gives diff 1500, which is skipped;
        // a call at 12500 gives 2500, which is sent. A diff of zero or below (same millisecond, or
        // the clock set back) is not treated as recent.
        if (diff > 0 && diff <= TimeUnit.SECONDS.toMillis(2)) {
            return;
        }
        lastBroadcastTime = System.currentTimeMillis();
        Context context = SdkEnvironment.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The fetcher is created synchronously. Registration of the executor and identity and the
     * service load wait 500 ms and then run on the UI thread.
     */
    public void start() {
        createFetcher();

        Task.delay(500).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(final Task<Void> task) {
                CacheLoader.init();
                IdentityProvider.register(OaidManager.getExecutor(OaidManager.this));
                IdentityProvider.register(OaidManager.identityOf(OaidManager.this));
                loadServices();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public IdentityInfo getIdentity() {
        return INSTANCE.identity;
    }

    public void fetch(String packet) {
        if (fetcher != null) {
            fetcher.fetch(packet);
        }
    }

    /**
     * The prefetch flag is passed unchanged to the task, which is queued behind any earlier job on
     * the single thread.
     */
    public void executeTask(String packet, boolean prefetch) {
        executor.execute(new OaidFetchTask(packet, prefetch));
    }

    /**
     * Only the first call wins. Later calls return at once, even when they pass a different
     * identity.
     */
    public void initWith(IdentityInfo identity) {
        synchronized (this) {
            if (initialized) {
                return;
            }
            this.identity = identity;
            initialized = true;
        }

        // Runs on the background executor after the UI-thread setup finishes. It refreshes the
        // identity only when it is cache-aware and the SDK is enabled.
        Continuation again = new Continuation<Void, Object>() {
            @Override
            public Object then(final Task<Void> task) {

                if (SdkEnvironment.isSdkEnabled()) {
                    if (identity instanceof CacheAwareInfo) {
                        ((CacheAwareInfo) identity).refresh();
                    }
                }

                return null;
            }
        };

        // UI-thread setup: device profile if not ready, task settings, OAID lookup, config
        // watcher, GUID and device checks, then the value resolver.
        Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Context context = SdkEnvironment.getContext();

                if (!DeviceState.isReady()) {
                    new DeviceProfile(context).prepare();
                }

                TaskSettings.init(context);

                // The OAID lookup is attempted only on API level 26 (O) or higher.
                if (OaidManager.identityOf(OaidManager.this).isAutoEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MiitHelper.getOAID();
                }

                if (OaidManager.identityOf(OaidManager.this).isNetworkReady()){
                    ConfigWatcher.init();
                }

                // Skipped in tuning builds even when the device is supported.
                if (OaidManager.identityOf(OaidManager.this).isDeviceSupported() && !BuildConfig.isTuningSdk()) {
                    GuidManager.init();
                    DeviceChecks.init(context);
                    DeviceChecks.sendStatus(context);
                }

                TrackValueResolver.init(context);
                return true;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(again, Task.BACKGROUND_EXECUTOR);

        // Queued immediately on the executor, so it may start before the UI-thread setup above has
        // finished.
        if (SdkEnvironment.isSdkEnabled()) {
            executor.execute(new FetchTask());
        }

        // An invalid identity has its id, type and status reported right away on the calling
        // thread.
        if (!this.identity.isValid()) {
            AutoInfo.report(identity.getId(),identity.getType(),identity.getStatus());
        }
    }

    /**
     * Off the main thread, the cached marker is written at once. The UI-thread task writes the
     * same marker again later.
     */
    public void runInit() {
        if (!SdkEnvironment.isMainThread()) {
            CacheManager.putLong(StringDecoder.decode(""), 1L);
        }
        ProcessStats.init(SdkEnvironment.getContext());

        Task.call(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Context context = SdkEnvironment.getContext();
                CacheManager.putLong(StringDecoder.decode(""), 1L);
                DeviceInfo.init(context);

                IdentityInfo id = OaidManager
                        .getInstance()
                        .getIdentity();

                if (id.isReportEnabled()) {
                    // Analytics start everywhere except the main process of a tuning build.
                    if (!SdkEnvironment.isMainProcess() || !BuildConfig.isTuningSdk()) {
                        AnalyticsUtils.init(context, SdkEnvironment.getId(), SdkEnvironment.getType());
                    }
                }
                if (id.isAutoEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    MiitHelper.getOAID();
                }

                if (id.isDeviceSupported() && !BuildConfig.isTuningSdk()) {
                    GuidManager.init();
                    DeviceChecks.init(context);
                    DeviceChecks.sendStatus(context);
                }

                // Runs after the GUID and device checks here, whereas initWith starts the config
                // watcher before them.
                if (id.isNetworkReady()) {
                    ConfigWatcher.init();
                }

                return true;
            }
        }, Task.UI_THREAD_EXECUTOR);

        // The 700 ms delay places this load after the UI-thread setup task queued just above.
        Task.delay(700).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(final Task<Void> task) {
                loadServices();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * A multi-process app without network leaves fetcher null, which changes how fetch and
     * fetchOaid behave.
     */
    public final void createFetcher() {
        if (SdkEnvironment.isMultiProcess()) {
            if (!SdkEnvironment.isNetworkAvailable()) {
                return;
            }
        }
        fetcher = new OaidFetcher();
    }

    public static ExecutorService getExecutor(OaidManager manager) {
        return manager.executor;
    }

    public static IdentityInfo identityOf(OaidManager manager) {
        return manager.identity;
    }

    /**
     * Synchronized so that loads scheduled by start and runInit cannot interleave while the list
     * is rebuilt.
     */
    public synchronized void loadServices() {
        for (int i = providers.size() - 1; i >= 0; i--) {
            // Removing from the end keeps the remaining indices valid. Each old provider gets
            // createFetcher as it is dropped.
            AgreementProvider provider = providers.remove(i);
            provider.createFetcher();
        }

        int count = serviceClasses.length;

        for (int i = 0; i < count; i++) {
            Class<?> cls = serviceClasses[i];
            // ApplicationHolder is only added when the identity reports device support
            if (!cls.getName().equals(ApplicationHolder.class.getName())
                    || getIdentity().isDeviceSupported()) {
                try {
                    // Uses reflective no-argument construction. A class that throws is left out,
                    // and the others still load and are initialised below.
                    providers.add((AgreementProvider) cls.newInstance());
                } catch (Exception ex) {
                }
            }
        }

        for (AgreementProvider provider : providers) {
            provider.init();
        }
    }
}
