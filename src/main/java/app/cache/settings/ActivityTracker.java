/*
 * Counts started activities across the lifecycle callbacks to tell when the app comes to the
 * foreground or goes to the background, and logs analytics around those moments. onActivityStarted
 * may log a session-start event, stamps each activity with its start time and primes the shared
 * EventSender. onActivityStopped drops that stamp and, once the Reporter's per-process count
 * reaches zero, reports the background move, picks a long or short stop and flushes. sessionActive
 * and isFirstLaunch are static and shared by every instance, while the counter, lastStopTime and
 * timestamp map belong to the instance that register creates.
 */
package app.cache.settings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.settings.analytics.transport.client.EventSender;
import app.event.storage.FeatureGate;
import app.event.storage.PrefsStore;
import app.core.AppSdk;
import app.tracker.support.util.StringDecoder;
import app.metrics.Reporter;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Cleared only by resetSession here; while it is true the five-minute gap test is skipped, but
     * a new calendar day still starts a session.
     */
    public static boolean sessionActive = false;
    public static boolean isFirstLaunch = true;
    public AtomicInteger activityCount;
    /**
     * Wall-clock millis of the last stop that reached zero activities; it starts at 0, so the
     * first background move always counts as a long stop.
     */
    public long lastStopTime;
    /**
     * Start times are kept as decimal strings keyed by Activity instance and removed when that
     * activity stops.
     */
    public HashMap<Activity, String> activityTimestamps;

    public ActivityTracker() {
        this.activityCount = new AtomicInteger(0);
        activityTimestamps = new HashMap<>(20);
    }

    public static void resetSession() {
        sessionActive = false;
    }

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Read before the increment below, so zero means this is the first visible activity.
        if (activityCount.get() == 0) {
            Reporter.getInstance().beginSession();
        }

        if (isTrackable(activity)) {
            // A session starts on first launch, on a new day, or after more than five minutes in the background
            if (isFirstLaunch) {
                sendEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                isFirstLaunch = false;
                sessionActive = true;
            } else if (checkNewDay() || !sessionActive && ((System.currentTimeMillis() - lastStopTime) > 5 * 60 * 1000 || (System.currentTimeMillis() - lastStopTime) < 0)) {
                sendEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                sessionActive = true;
            }
        }

        if (activityCount.get() == 0) {
            Reporter.getInstance().reportEvent(0x200000);
        }

        // The incremented count is passed on together with this process id.
        reportProcessEvent(activityCount.incrementAndGet());

        String startTime = System.currentTimeMillis() + "";
        activityTimestamps.put(activity, startTime);

        EventSender eventSender = AnalyticsHolder.getTracker().getEventSender();
        eventSender.prepare();
        // prepare is called before setStartTime, as in AnalyticsHolder's helpers.
        eventSender.setStartTime(startTime);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    public static final synchronized boolean isTrackable(Activity activity) {
        // Activities without a canonical name, such as anonymous classes, are never in the set and
        // so stay trackable.
        return !excludedClasses.contains(activity.getClass().getCanonicalName());
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int activityCount = this.activityCount.decrementAndGet();
        // Null if the activity started before this tracker was registered.
        String startTime = activityTimestamps.remove(activity);

        // The count returned by Reporter decides backgrounding, not the local counter.
        if (reportProcessEvent(activityCount) == 0) {
            Bundle bottomApp = new Bundle();
            bottomApp.putInt(StringDecoder.decode(""), 0x200);
            Reporter.getInstance().reportBundle(bottomApp);

            long currentTime = System.currentTimeMillis();
            long diff = currentTime - lastStopTime;

            // Measures time between stops, not time in the background; a negative diff, where the
            // clock moved back, counts as long.
            if (diff < 0 || diff > 60 * 1000) {
                onLongStop(activity, startTime);
            } else {
                onShortStop(activity, startTime);
            }

            Reporter.getInstance().reportEvent(0x800);

            // Updated only after the comparison above, so the next check uses this stop.
            lastStopTime = currentTime;

            Reporter.getInstance().flush();

        } else {
            // Other activities are still started, so only the duration is reported.
            onShortStop(activity, startTime);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public final void onShortStop(Activity activity, String startTime) {
        reportDuration(activity, startTime);
    }

    public final int reportProcessEvent(int counter) {
        return Reporter.getInstance().updateProcessCount(Process.myPid(), counter);
    }

    public final void onLongStop(Activity activity, String startTime) {
        // A long stop differs from a short one only by this extra event.
        reportDuration(activity, startTime);
        Reporter.getInstance().reportEvent(0x100042);
    }

    public final void sendEvent(String activityName, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), AppSdk.getAppId());
        bundle.putString(StringDecoder.decode(""), activityName);
        bundle.putString(StringDecoder.decode(""), type);
        AnalyticsHolder.getTracker().logEvent(84019829, bundle);
    }

    public final boolean checkNewDay() {
        Calendar todayCalendar;
        try {
            // If getting the zone throws, the stored day is left unchanged and no new day is
            // reported.
            todayCalendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
        } catch (Exception e) {
            return false;
        }

        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);

        long todayTimestamp = todayCalendar.getTimeInMillis();
        long cachedTime = PrefsStore.getLong(StringDecoder.decode(""), 0);

        // The first call with nothing stored reads the default 0, so it returns true and saves
        // today's midnight; later calls that day return false.
        if (todayTimestamp != cachedTime) {
            PrefsStore.putLong(StringDecoder.decode(""), todayTimestamp);
        }

        return todayTimestamp != cachedTime;
    }

    public final void reportDuration(Activity activity, String startTime) {
        String className = activity.getClass().getCanonicalName();

        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), className);

        EventSender eventSender = AnalyticsHolder.getTracker().getEventSender();
        // The timestamp is set before the feature gate, so it happens even when nothing is sent.
        eventSender.setTimestamp(startTime);

        if (!FeatureGate.isEnabled()) {
            return;
        }

        Bundle result = eventSender.sendForResult(bundle);

        long duration = result.getLong(StringDecoder.decode(""));

        // Only durations within the accepted range are reported
        if (duration < 5 * 60 * 1000) {
            return;
        }

        if (duration > 6 * 60 * 60 * 1000) {
            return;
        }

        eventSender.send(84040821, bundle);
    }

    /**
     * Holds canonical class names. It starts empty, so every activity is tracked until names are
     * added, and reads go through the class lock in isTrackable.
     */
    public static HashSet<String> excludedClasses = new HashSet<>(10);
}
