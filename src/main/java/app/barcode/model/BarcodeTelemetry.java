/*
 * Builds and sends barcode telemetry events for one module, tagging each with package name, app
 * version, system language tags, instance and module ids and the module's remote version. The
 * constructor starts two background tasks whose results are read later once they have succeeded,
 * with synchronous fallbacks otherwise. logEvent assembles the payload and hands it to the
 * EventLogger, while submitLog defers work to a LogRunnable on the shared executor. recordTiming
 * and logProducer share lastLogTimes, so for each event type at most one of them logs in any
 * 30-second window.
 */
package app.barcode.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzce;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;

import app.sdk.common.barcode.vision.telemetry.TimingEventFactory;
import app.sdk.common.vision.internal.CommonUtils;
import app.common.internal.InstanceIdStore;
import app.common.internal.TaskExecutor;
import app.sdk.vision.barcode.internal.registry.ModuleIdRegistry;
import com.calsato.api.impl.internal.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Encapsulates the logic for telemetry.
 */
public final class BarcodeTelemetry {

    /**
     * Filled on the first getLanguageCodes call and reused after that; access goes through that
     * method's class lock.
     */
    @Nullable
    public static zzcc cachedLanguageCodes;


    public static final int NO_VERSION = 0;
    public final String packageName;
    public final String appVersion;
    public final InstanceIdStore instanceIdStore;
    public final EventLogger eventLogger;
    public final String moduleName;
    public final Task detectTask;
    public final Task instanceIdTask;
    public final int moduleVersion;

    /**
     * Maps module names to the remote module ids whose versions are looked up; a name with no
     * entry gets moduleVersion -1.
     */
    public static final zzce OPTIONAL_MODULES =
            zzce.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");

    /**
     * Event type to the SystemClock.elapsedRealtime() value, in milliseconds, of its last log;
     * written only after shouldLog passes.
     */
    public final Map lastLogTimes = new HashMap();
    /**
     * Event type to the builder collecting timing samples since its last summary; the entry is
     * removed after each summary, so collection restarts empty.
     */
    public final Map sampleBuilders = new HashMap();


    public BarcodeTelemetry(
            Context context,
            InstanceIdStore instanceIdStore,
            EventLogger eventLogger,
            String moduleName) {

        packageName = context.getPackageName();
        appVersion = CommonUtils.getAppVersion(context);
        this.instanceIdStore = instanceIdStore;
        this.eventLogger = eventLogger;
        this.moduleName = moduleName;

        // Both tasks run on the executor; readers check isSuccessful and fall back rather than
        // waiting on them.
        detectTask = TaskExecutor.getInstance().submit(new DetectCallable(moduleName));

        instanceIdTask = TaskExecutor.getInstance().submit(instanceIdStore::getId);
        moduleVersion = OPTIONAL_MODULES.containsKey(moduleName)
                ? DynamiteModule.getRemoteVersion(context, (String) OPTIONAL_MODULES.get(moduleName)) : -1;
    }

    @NonNull
    public static synchronized zzcc getLanguageCodes() {
        // The list is built once per process from the system configuration's locales, in their
        // list order; later locale changes do not refresh this cache.
        if (cachedLanguageCodes == null) {
            LocaleListCompat languages =
                    ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());

            FormatListBuilder languageCodes = new FormatListBuilder();
            for (int i = 0; i < languages.size(); i++) {
                languageCodes.add(CommonUtils.getLanguageTag(languages.get(i)));
            }
            cachedLanguageCodes = languageCodes.build();
        }
        return cachedLanguageCodes;
    }

    @VisibleForTesting
    public static long percentile(List dataPoints, double percentile) {
        // Nearest-rank on a sorted list: for 4 points, 75 gives ceil(3)-1 = index 2, 100 gives
        // index 3, and 0 gives -1, clamped to index 0.
        return (long) dataPoints.get(Math.max((int) Math.ceil(percentile / 100 * dataPoints.size()) - 1, 0));
    }

    public final void submitLog(BarcodeEventFactory event, zzkk eventType,
                           String instanceId) {
        // Posts the work to the shared executor and returns without waiting for it.
        Runnable r = new LogRunnable(this,event, eventType, instanceId, null);
        TaskExecutor.getExecutor().execute(r);
    }

    @WorkerThread
    public final String getInstanceId() {
        // The detect task's result is used once that task has succeeded; while it is pending or
        // after it fails, the registry's id for moduleName is used.
        if (detectTask.isSuccessful()) {
            return (String) detectTask.getResult();
        } else {
            return ModuleIdRegistry.getInstance().getId(moduleName);
        }
    }

    /**
     * Records a timing sample for the event type. At most once every 30 seconds per event type,
     * the collected samples are summarized per key (average and percentiles) and logged.
     *
     * @param eventType  The event type described by this data
     * @param count      The key the sample is grouped under.
     * @param elapsedMs  The elapsed time of the event to record.
     * @param eventFactory The event factory to create an event type with.
     */
    public final void recordTiming(zzkk eventType, Object count, long elapsedMs,
                                TimingEventFactory eventFactory) {
        // A type whose builder was removed after its last summary gets a fresh one here.
        if (!sampleBuilders.containsKey(eventType)) {
            sampleBuilders.put(eventType, zzbh.zzr());
        }
        SampleBuilder builder = ((SampleBuilder)sampleBuilders.get(eventType));
        builder.zzo(count, elapsedMs);

        long now = SystemClock.elapsedRealtime();
        // The first sample for a type logs at once because no last time exists; later samples only
        // accumulate until the 30-second window passes.
        if (!shouldLog(eventType, now, 30L)) {
            return;
        }

        lastLogTimes.put(eventType, now);

        // Each key gets its own event: samples 40, 10, 30, 20 sort to give average 25, p0 10, p25
        // 10, p50 20, p75 30 and p100 40.
        for (Object item : builder.zzq()) {
            // Sorting a new list leaves the builder's own collection in its order.
            List dataPoints = new ArrayList(builder.zzc(item));
            Collections.sort(dataPoints);

            long sum = 0;
            for (Long dataPoint : (List<Long>) dataPoints) {
                sum += dataPoint;
            }

            // Integer division truncates, so samples 1 and 2 give an average of 1.
            long avg = sum / dataPoints.size();
            TimingInfoBuilder info = new TimingInfoBuilder();
            info.setAverage(avg);
            info.setP100(percentile(dataPoints,100.0d));
            info.setP75(percentile(dataPoints,75.0d));
            info.setP50(percentile(dataPoints,50.0d));
            info.setP25(percentile(dataPoints,25.0d));
            info.setP0(percentile(dataPoints,0.0d));

            submitLog(eventFactory.create(item, dataPoints.size(), info.build()), eventType, getInstanceId());
        }

        sampleBuilders.remove(eventType);
    }

    /** Logs an event with the instance id. */
    public final void logEvent(BarcodeEventFactory event, zzkk eventType) {
        logEvent(event, eventType, getInstanceId());
    }

    public final void logEvent(BarcodeEventFactory event,zzkk eventType,
                          String instanceId) {
        event.setKey(eventType);
        String name = event.getName();
        LogEventBuilder log = new LogEventBuilder();
        log.setPackageName(packageName);
        log.setAppVersion(appVersion);
        log.setLanguages(getLanguageCodes());
        // Every event sent from here is marked successful and carries event type 10.
        log.setSuccess(true);
        log.setEventName(name);
        log.setInstanceId(instanceId);
        // Prefers the id fetched in the background by the constructor; otherwise the store is read
        // synchronously on the calling thread.
        log.setModuleId(
                instanceIdTask.isSuccessful() ? (String) instanceIdTask.getResult() : instanceIdStore.getId());
        log.setEventType(10);
        log.setModuleVersion(moduleVersion);
        event.setPayload(log);
        eventLogger.log(event);
    }

    /** Logs the producer at most once every 30 seconds per event type. */
    @WorkerThread
    public final  void logProducer(BarcodeProducer producer, zzkk eventType) {
        long now = SystemClock.elapsedRealtime();
        if (!shouldLog(eventType, now, 30L)) {
            return;
        }

        // The time is stamped only when a log is sent, so calls inside the window are dropped
        // rather than delayed.
        lastLogTimes.put(eventType, now);
        submitLog(producer.zza(), eventType,getInstanceId());
    }

    @WorkerThread
    public final boolean shouldLog(
            zzkk eventType, long now, long logIntervalSeconds) {
        if (lastLogTimes.get(eventType) == null) {
            return true;
        }

        // The comparison is strictly greater than 30000 ms: a last log at 1000 with now at 31000
        // gives false, and now at 31001 gives true.
        return now - (long) lastLogTimes.get(eventType) > TimeUnit.SECONDS.toMillis(30L);
    }

}
