/*
 * Installs a process-wide uncaught-exception handler and runs each crash through the same steps:
 * it records crash timing, asks collectors whether to intercept, builds a report, hands it to an
 * upload activity or recovery service, saves it to disk and then ends the process. install creates
 * the single instance and calls init, which swaps the default handler, creates the monitor and
 * posts a main-thread task. That task checks prefs, starts native setup in the background and
 * cleans cache directories after 30 seconds. The static fields instance, initialized, startTime,
 * startUptime and isReportAllowed are shared across calls, and release undoes install.
 */
package app.crashhandler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import hera.crash.CrashReportStore;
import hera.mode.IoUtil;

import app.crash.config.CrashConfig;
import app.crash.dialog.UpdateInfo;
import app.crash.handler.CrashHandlers;
import bolts.Continuation;
import bolts.Task;
import app.tracker.support.util.StringDecoder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.BaseCollector.InterceptorResult;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set by install and cleared by release; the static helpers and the background postStart call
     * read it.
     */
    @VisibleForTesting
    public static CrashHandler instance;

    /**
     * Blocks a second install until release clears it.
     */
    public static boolean initialized;

    /**
     * Result of the last SharedPrefs.isCheckNeeded call made on start.
     */
    public static boolean isReportAllowed;

    public final Context context;
    public CrashConfig config;
    public List<BaseCollector> collectors;
    public CrashMonitor monitor;
    /**
     * The handler that was default before init replaced it; release restores it, and
     * handleException may forward later crashes to it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Counts crashes that got past the collectors without a SKIP; handleException treats the value
     * 1 as the first such crash and picks EXIT.
     */
    @VisibleForTesting
    public int exitCount = 0;

    /**
     * Seconds since the epoch and seconds of uptime, set in init; -1 until then. Both are copied
     * into every UpdateInfo.
     */
    public static long startTime = -1;
    public static long startUptime = -1;

    /** How many times the app has started with the crash handler, this start included. */
    public static int LAUNCH_COUNT;

    public CrashHandler(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
        this.collectors = config.getCollectors();
    }

    /**
     * Returns without effect off the main thread or once initialized. The flag is set before the
     * instance is built, so a re-entrant call is blocked even if init throws.
     */
    public static void install(CrashConfig config) {
        // Only install from the main thread
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (initialized) {
            return;
        }

        initialized = true;
        LAUNCH_COUNT = SharedPrefs.countLaunch(config.getApplication());
        instance = new CrashHandler(config.getApplication(), config);
        instance.init();
    }

    /**
     * Wraps the current default handler using the installed config. With no current handler it
     * logs and returns. With no instance or config it logs and returns only when
     * isMainProcess(null) holds; otherwise it throws AssertionError.
     */
    public static void wrapDefaultHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (instance == null || instance.config == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!isMainProcess(null)) {
                throw new AssertionError(StringDecoder.decode(""));
            }
            return;
        }

        // The logged hint is the previous handler's class name, with one of two prefixes chosen by
        // whether that name contains a decoded marker.
        String prevHandlerName = current.getClass().getName();
            String hintText = (prevHandlerName.contains(StringDecoder.decode("")) ?
                            StringDecoder.decode("") :
                            StringDecoder.decode("")) +
                    prevHandlerName;
            Log.w(StringDecoder.decode(""), hintText);

        Thread.setDefaultUncaughtExceptionHandler(CrashHandlers.wrap(current, instance.config));
    }

    public static void postStart(CrashHandler instance) {
        instance.initNative();
    }

    public static CrashConfig configOf(CrashHandler instance) {
        return instance.config;
    }

    public static Context contextOf(CrashHandler instance) {
        return instance.context;
    }

    public static CrashMonitor monitorOf(CrashHandler instance) {
        return instance.monitor;
    }

    /**
     * Installs only when the config's process name fails isMainProcess; a name that passes leaves
     * nothing installed.
     */
    public static void installIfAllowed(final CrashConfig config) {
        String processName = config.getProcessName();
        if (isMainProcess(processName)) {
            return;
        }

        install(config);
    }

    /**
     * A null name is replaced by IoUtil.sessionId(). The result is true only for a non-empty name
     * equal to the decoded constant.
     */
    public static boolean isMainProcess(@Nullable String processName) {
        if (processName == null) {
            processName = IoUtil.sessionId();
        }

        return !TextUtils.isEmpty(processName) &&
                StringDecoder.decode("")
                        .equals(processName);
    }

    /** Whether the crashes of the named process are left to others: those of any process it was not installed for. */
    public static boolean isIgnored(String processName) {
        return instance == null || !TextUtils.equals(processName, instance.config.getProcessName());
    }

    /** Gives the default handler back to the one that had it before and forgets the install. */
    public static void release() {
        if (instance != null) {
            Thread.setDefaultUncaughtExceptionHandler(instance.defaultHandler);
            instance = null;
        }
        initialized = false;
    }

    /**
     * Has no body, so errors passed here are dropped.
     */
    public static void ignoreError(Throwable e) {
    }

    /**
     * The value from handleException decides the ending. EXIT kills the process at once, and
     * CONTINUE sleeps about 3 seconds before killing it. SKIP returns and leaves the process
     * running.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

        if (t == null) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
        } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + t.getId(), e);
        }

        // Starts as EXIT so that if handleException throws, the process is still killed. An event
        // naming the failure's class is sent only when events are enabled.
        InterceptorResult result = InterceptorResult.EXIT;
        try {
            result = handleException(t, e);
        } catch (Throwable ignore) {
            if (config.isEventsEnabled()) {
                try {
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    params.putString(StringDecoder.decode(""), IoUtil.sessionId());
                    params.putString(StringDecoder.decode(""), ignore.getClass().getName());
                    EventSender.sendEvent(67247477, params);
                } catch (Throwable fail) {
                    // ignore any error
                }
            }
        }

            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));

        switch (result) {
            case EXIT:
                break;
            case CONTINUE:
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignore) {
                    // ignore
                }
                break;
            default:
                return;
        }

        Process.killProcess(Process.myPid());
    }

    /**
     * Builds a report for the throwable and lets every collector add its data.
     *
     * @param thread A thread that raised the exception (may be null).
     * @param error An exception.
     * @return A report with all collected data.
     */
    @VisibleForTesting
    public CrashReportStore createReport(Thread thread, Throwable error) {
        // Each collector's failure is swallowed, so one broken collector neither stops the others
        // nor loses the report.
        CrashReportStore report = ErrorFactory.create(context, error);
        for (BaseCollector collector : collectors) {
            try {
                collector.collect(report, thread, error);
            } catch (Throwable ignore) {
                // ignore collection errors
            }
        }

        return report;
    }

    /**
     * The handler swap and monitor creation run at once. Pref checks, native setup and cache
     * cleanup are deferred to the main looper and background tasks.
     */
    public final void init() {
        startTime = System.currentTimeMillis() / 1000L;
        startUptime = SystemClock.uptimeMillis() / 1000L;

        // Preserve previous default handler
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                config.useWrapper() ? CrashHandlers.wrap(this, config.getFilter()) : this
        );
        monitor = new CrashMonitor(context, config);

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int versionCode = CrashHandler.configOf(CrashHandler.this).getVersionCode();
                isReportAllowed = SharedPrefs.isCheckNeeded(
                        CrashHandler.contextOf(CrashHandler.this),
                        CrashHandler.configOf(CrashHandler.this).getPlatform(),
                        versionCode
                );
                // When reporting is not allowed, the monitor check is postponed 5 seconds.
                // Otherwise the time of this check is stored.
                if (!isReportAllowed) {
                    CrashHandler.monitorOf(CrashHandler.this).postpone(5_000L);
                } else {
                    SharedPrefs.setLastCheck(CrashHandler.contextOf(CrashHandler.this), System.currentTimeMillis());
                }

                // postStart is given the static instance, which install has just set to this
                // object, and native setup then runs off the main thread.
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() {
                        postStart(CrashHandler.instance);
                        return null;
                    }
                });

                // After 30 seconds, expired cache entries are removed. Old ones are removed only
                // when reporting was allowed, and any failure is ignored.
                Task
                        .delay(TimeUnit.SECONDS.toMillis(30))
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> task) {
                                try {
                                    CacheDirs.cleanExpired(contextOf(CrashHandler.this));

                                    if (isReportAllowed) {
                                        CacheDirs.cleanOld(contextOf(CrashHandler.this));
                                    }
                                } catch (Throwable ignore) {
                                    // ignore
                                }
                                return null;
                            }
                        });
            }
        });
    }

    @VisibleForTesting
    public InterceptorResult handleException(Thread t, Throwable e) {
        long now = System.currentTimeMillis();
        long lastCrash = SharedPrefs.getLong(context, StringDecoder.decode(""), 0);
        // Stored before anything else, so the next crash measures its gap from this one even if
        // this handling fails later.
        SharedPrefs.setLastCrash(context, now);
        boolean quickFail = (now - lastCrash) <= 10_000L;
        recordCrash(now - lastCrash, quickFail);

        InterceptorResult result = runCollectors(t, e);
        if (result == InterceptorResult.SKIP) {
            return result;
        }
        ++exitCount;

        // Report only when the previous crash was more than 10 seconds ago
        if (e != null && !quickFail) {
            CrashReportStore report = createReport(t, e);
            dispatchReport(report, IoUtil.SwitchKind.CAUGHT);
            saveFiles(report);
            notifyCollectors();

            return InterceptorResult.CONTINUE;
        } else {
            if (exitCount == 1) {
                return InterceptorResult.EXIT;
            } else if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(t, e);
            }
        }

        return InterceptorResult.SKIP;
    }

    /**
     * Loads a class by reflection and calls its method with the context, the crash directory path
     * and the session id. A missing class is silent, and any other failure goes to ignoreError.
     */
    public final void initNative() {
        try {
            Class<?> agent = Class.forName(StringDecoder.decode(""));
            Method init = agent.getDeclaredMethod(
                    StringDecoder.decode(""),
                    Context.class, String.class, String.class
            );
            String path = CacheDirs.getCrashDir(context).getAbsolutePath();
            init.invoke(agent, context, path, IoUtil.sessionId());
        } catch (ClassNotFoundException ignore) {
            // class is not present
        } catch (Throwable error) {
            ignoreError(error);
        }
    }

    @VisibleForTesting
    public void recordCrash(long duration, boolean failed) {
        String sessionId = IoUtil.sessionId();
        String quickFailCounter = StringDecoder.decode("") + sessionId;
        int quickFails = 0;
        int storedFails = SharedPrefs.getInt(context, quickFailCounter, 0);
        // The counter is reset by any crash that is not a quick one
        if (failed) {
            quickFails = storedFails + 1;
        }
        SharedPrefs.putInt(context, quickFailCounter, quickFails);

        // Stop sending the event after more than 10 quick crashes in a row
        if (quickFails <= 10) {
            try {
                Bundle params = new Bundle();
                params.putString(StringDecoder.decode(""), sessionId);
                params.putLong(StringDecoder.decode(""), duration);
                EventSender.sendEvent(67301749, params);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Writes into a directory named like the report's own directory, under the app directory. An
     * optional file is written only when its bytes are present, and a failure there is ignored.
     * The whole memory store is then serialized; the cast expects a MapMemoryStore, and any
     * failure is swallowed by the outer catch.
     */
    public final void saveFiles(CrashReportStore report) {
        try {
            String name = report.getDirectory().getName();
            File reportDir = new File(
                    CacheDirs.getAppDir(context, true),
                    name
            );
            // If the directory neither exists nor can be created, nothing is written.
            if (reportDir.exists() || reportDir.mkdir()) {
                try {
                    byte[] bytes = report.getMemoryStore().getFile(StringDecoder.decode(""));
                    if (bytes != null) {
                        IoUtil.writeBytes(bytes, new File(reportDir, StringDecoder.decode("")));
                    }
                } catch (Throwable ignore) {
                }

                CrashReportStore.MapMemoryStore memoryStore =
                        (CrashReportStore.MapMemoryStore) report.getMemoryStore();
                byte[] serialized = memoryStore.serialize();
                File out = new File(reportDir, StringDecoder.decode(""));
                IoUtil.writeBytes(serialized, out);
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Hands the crash report to CrashUploadActivity or CrashRecoveryService, then runs the monitor check.
     */
    public final void dispatchReport(CrashReportStore report, IoUtil.SwitchKind sw) {
        // The activity path needs FLAG_ACTIVITY_NEW_TASK because context may not be an Activity.
        // If the activity or service fails to start, the method returns before monitor.check runs.
        if (config.isNativeCrashEnabled() && sw != IoUtil.SwitchKind.UNCAUGHT) {
            // Use CrashUploadActivity if crash is not uncaught
            Intent intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putInfo(intent, sw, report, config);

            try {
                context.startActivity(intent);
            } catch (Throwable ignore) {
                return;
            }
        } else {
            Intent intent = new Intent(context, CrashRecoveryService.class);
            putInfo(intent, sw, report, config);

            try {
                context.startService(intent);
            } catch (Throwable ignore) {
                return;
            }
        }

        try {
            monitor.check();
        } catch (Throwable ignore) {
        }
    }

    public final void handleError(final Throwable error) {
        // Errors whose class name starts with a decoded prefix are reported at once on the current
        // thread as INTERNAL. Others are reported only when SharedPrefs.needsReport holds. They
        // are built in the background with a null thread and sent as UNCAUGHT, which takes the
        // service path in dispatchReport, and then the monitor is postponed 20 seconds.
        if (error.getClass()
                .getName()
                .startsWith(StringDecoder.decode(""))) {
            dispatchReport(createReport(Thread.currentThread(), error), IoUtil.SwitchKind.INTERNAL);
        } else if (SharedPrefs.needsReport(context)) {
            // Build and dispatch the report in background
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() {
                    CrashReportStore report = createReport(null, error);
                    sendReport(CrashHandler.this, report, IoUtil.SwitchKind.UNCAUGHT);
                    monitorOf(CrashHandler.this).postpone(20_000L);
                    return null;
                }
            });
        }
    }

    public static void sendReport(CrashHandler handler, CrashReportStore report, IoUtil.SwitchKind kind) {
        handler.dispatchReport(report, kind);
    }

    /**
     * Every collector is asked, even after an earlier EXIT or SKIP, and a collector that throws
     * counts as CONTINUE. Any EXIT kills the process after the loop. Otherwise any SKIP gives
     * SKIP, and no SKIP gives CONTINUE.
     */
    public final InterceptorResult runCollectors(Thread t, Throwable e) {
        // Any SKIP result keeps the report from being dispatched
        boolean pending = false;
        boolean toExit = false;
        for (BaseCollector collector : collectors) {
            InterceptorResult collectorResult = InterceptorResult.CONTINUE;

            try {
                collectorResult = collector.intercept(t, e);
            } catch (Throwable ignore) {
            }

            switch (collectorResult) {
                case EXIT:
                    toExit = true;
                    break;
                case SKIP:
                    pending = true;
                    break;
                case CONTINUE:
                default:
                    break;
            }
        }

        if (toExit) {
            Process.killProcess(Process.myPid());
        }

        return pending ? InterceptorResult.SKIP : InterceptorResult.CONTINUE;
    }

    /**
     * Called only after a report was dispatched and saved; each collector's failure is ignored.
     */
    public final void notifyCollectors() {
        for (BaseCollector collector : collectors) {
            try {
                collector.onCrashHandled();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Needs install to have run first; before that, or after release, instance is null.
     */
    public static void reportError(Throwable error) {
        instance.handleError(error);
    }

    /**
     * reportId is the report directory's name, the same name saveFiles uses for its copy, which
     * ties the dispatched info to the saved files.
     */
    public static UpdateInfo buildUpdateInfo(IoUtil.SwitchKind sw, CrashReportStore report,
            CrashConfig config) {
        UpdateInfo info = new UpdateInfo();
        info.processName = config.getAppName();
        info.channel = config.getChannel();
        info.key = IoUtil.keyOf(config.getAppPackageName(), sw);
        info.platform = config.getPlatform();
        info.versionCode = String.valueOf(config.getVersionCode());
        info.startTime = startTime;
        info.startUptime = startUptime;
        info.report = report;
        info.reportId = report.getDirectory().getName();

        return info;
    }

    public static void putInfo(Intent intent, IoUtil.SwitchKind sw, CrashReportStore report,
            CrashConfig config) {
        // The info is stored as a single extra under a decoded key, built from the config and the
        // static start times.
        UpdateInfo info = buildUpdateInfo(sw, report, config);
        intent.putExtra(StringDecoder.decode(""), info);

        // Parcel the intent and read its size
        Parcel container = Parcel.obtain();
        intent.writeToParcel(container, 0);
        container.dataSize();
    }
}
