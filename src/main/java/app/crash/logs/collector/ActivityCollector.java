/*
 * Keeps a fixed-size ring of text records of activity lifecycle events and a weak reference to the
 * most recently created activity. Because the constructor registers the collector, the application
 * calls its lifecycle methods, and each appends one record through record under LOCK. When a crash
 * is collected, dumpRecords writes the ring oldest first, numbered from zero, into the store's
 * memory store under RECORDS_KEY. finishTopActivity finishes the referenced activity if it is
 * still alive.
 */
package app.crash.logs.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.tracker.support.util.StringDecoder;
import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

public class ActivityCollector extends BaseCollector implements Application.ActivityLifecycleCallbacks {

    public static final String RECORDS_KEY = StringDecoder.decode("");
    public static final Object LOCK = new Object();
    /**
     * The records array is allocated with this size at class load; record and dumpRecords index up
     * to this value.
     */
    public static int MAX_RECORDS = 50;
    public static String[] records = new String[MAX_RECORDS];
    /**
     * Next slot to write, which is also the oldest slot once the ring has wrapped; it is read and
     * changed only under LOCK.
     */
    public static int recordIndex;
    public Application application;

    public ActivityCollector(Application application) {
        super();
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Held weakly so a gone activity can still be garbage collected; it is set on create and
     * cleared on destroy or finish.
     */
    public static WeakReference<Activity> currentActivity;

    // 以环形缓冲区方式记录 Activity 生命周期事件
    public static void record(String name, String desc) {
        final String record = name + StringDecoder.decode("") + desc;
        synchronized (LOCK) {
            // Wrap before writing: after 50 records the index is 50, so the 51st record resets it
            // to 0, overwrites slot 0 and leaves the index at 1.
            if (recordIndex >= MAX_RECORDS) {
                recordIndex = 0;
            }
            records[recordIndex] = record;
            recordIndex++;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Only creation updates the reference, so it tracks the last created activity, not the
        // last resumed one.
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        record(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Cleared only if the destroyed activity is the referenced one; destroying an older
        // activity leaves the reference in place.
        if (currentActivity != null && activity == currentActivity.get()) {
            currentActivity.clear();
            currentActivity = null;
        }
    }

    /**
     * finish top activity
     */
    @Override
    public void finishTopActivity() {
        if (currentActivity != null) {
            Activity topActivity = currentActivity.get();
            if (topActivity != null) {
                topActivity.finish();
                // Dropped after finishing, so a second call does nothing.
                currentActivity = null;
            }
        }
    }

    // 按时间顺序（从最旧的记录开始）输出缓冲区内容
    public final void dumpRecords(HeraStore store) {
        synchronized (LOCK) {
            final StringBuilder sb = new StringBuilder();
            try {
                int num = 0;
                // Slots from recordIndex to the end hold the oldest entries after a wrap; before
                // any wrap they are null and skipped. After 52 records the index is 2, so slots 2
                // to 49 come first, then slots 0 and 1.
                for (int i = recordIndex; i < MAX_RECORDS; i++) {
                    if (records[i] == null) {
                        continue;
                    }
                    sb.append(num).append(StringDecoder.decode("")).append(records[i]).append(StringDecoder.decode(""));
                    num++;
                }
                for (int j = 0; j < recordIndex; j++) {
                    if (records[j] == null) {
                        continue;
                    }
                    sb.append(num).append(StringDecoder.decode("")).append(records[j]).append(StringDecoder.decode(""));
                    num++;
                }
            } catch (Throwable t) {
            }

            // Stored even if building threw, so the store gets whatever text was appended before
            // that.
            store.getMemoryStore().putValue(RECORDS_KEY, sb.toString());
        }
    }

    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        // The thread and throwable are not used; the crash only triggers the dump.
        dumpRecords(store);
    }

}
