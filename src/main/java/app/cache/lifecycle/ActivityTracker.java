/*
 * Tracks which activity is in the foreground and how many activities are resumed, using
 * Application lifecycle callbacks that register installs once. On resume it stores a weak
 * reference to the activity and raises the count. On pause it lowers the count, never below zero.
 * On destroy it drops the stored reference only if it points at that same activity. Start and stop
 * events are passed to the listeners. Until register runs, isResumed is false and
 * getCurrentActivity returns null.
 */
package app.cache.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("LongLogTag")
public class ActivityTracker {
    /**
     * Weak so the tracker never keeps a finished activity alive; each resume replaces the whole
     * reference instead of changing it.
     */
    static public WeakReference<Activity> currentActivity = new WeakReference<>(null);
    static public AtomicInteger resumedCount = new AtomicInteger(0);

    /**
     * A plain unsynchronized list; the start and stop callbacks iterate over a copy so a listener
     * can add or remove listeners during its own callback.
     */
    static public List<ActivityListener> listeners = new ArrayList<>();
    /**
     * Set by the first register call so a later call does not install a second set of callbacks.
     */
    public static boolean registered = false;

    public interface ActivityListener {
        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }

    /**
     * Stays true while resumes outnumber pauses: A resumes (1), B resumes (2), then A pauses (1),
     * so it is still true.
     */
    public static boolean isResumed() {
        return resumedCount.get() > 0;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static synchronized void register(Application app) {
        if (registered) return;
        registered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (ActivityListener l : new ArrayList<>(listeners)) l.onStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
                resumedCount.incrementAndGet();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Floors the count at zero. A pause whose resume was never counted, such as one
                // that came before register, would otherwise push the count negative and hide the
                // next resume.
                if (resumedCount.get() <= 0) return;
                resumedCount.decrementAndGet();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityListener l : new ArrayList<>(listeners)) l.onStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                release(activity);
            }
        });
    }

    public static void release(Activity activity) {
        clearCurrent(activity);
    }

    public static void clearCurrent(Activity activity) {
        Activity a = currentActivity.get();
        // Identity check, so destroying an older activity after a newer one has resumed leaves the
        // newer reference in place.
        if (a != null && a == activity) currentActivity.clear();
    }

    public static void addListener(ActivityListener l) {
        if (l == null) return;
        listeners.add(l);
    }

    public static void removeListener(ActivityListener l) {
        if (l == null) return;
        listeners.remove(l);
    }
}
