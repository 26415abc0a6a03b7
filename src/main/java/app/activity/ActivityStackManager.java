/*
 * Tracks activities in a stack that is created on the first add, finds the top one or the first of
 * a given class, and finishes all of them. SingletonHolder creates the single manager and stores
 * it in the volatile field. throttle turns two calls within an interval into finishing every
 * tracked activity, with a timer clearing the flag in between.
 */
package app.activity;

import android.app.Activity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.tracker.support.util.StringDecoder;

public final class ActivityStackManager {

    /**
     * Activity管理类，获取当前前台栈顶的activity，可以在其他地方直接使用，也可以不使用，
     */
    public static volatile ActivityStackManager instance;

    public static final SingletonHolder holder = new SingletonHolder();

    /**
     * Null until addActivity first runs; getTopActivity checks for null, while the other readers
     * require an earlier add.
     */
    public Stack<Activity> activityStack;

    public boolean busy;

    public boolean throttled;

    public static final void setInstance(ActivityStackManager manager) {
        instance = manager;
    }

    // Uses the default interval of 3000 ms when bit 0 of the mask is set.
    public static void throttleDefault(ActivityStackManager manager, long interval, Function0 finish,
            int mask, Object unused) {
        // With mask 0 the caller's interval passes through, so throttleDefault(m, 500, f, 0, null)
        // waits 500 ms before the flag clears.
        manager.throttle((mask & 1) != 0 ? 3000L : interval, finish);
    }

    public static final void setThrottled(ActivityStackManager manager, boolean throttled) {
        manager.throttled = throttled;
    }

    public static final ActivityStackManager currentInstance() {
        return instance;
    }


    /**
     * Compares exact runtime classes, so a subclass of targetClass does not match; the scan starts
     * at the bottom, so the oldest match is returned.
     */
    public Activity getActivity(Class<?> targetClass) {
        for (final Activity activity : activityStack) {
            if (activity.getClass() == targetClass) {
                return activity;
            }
        }
        return null;
    }

    public Activity getTopActivity() {
        Activity topActivity = null;
        if (activityStack != null && activityStack.size() > 0) try {
            topActivity = activityStack.lastElement();
        } catch (NoSuchElementException e) {
        }
        return topActivity;
    }


    public void removeActivity(Activity activityManagerTemp) {
        activityStack.remove(activityManagerTemp);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isBusy() {
        return busy;
    }

    public void finishAllSafely() {
        try {
            finishAllActivities();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static final class SingletonHolder {
        public SingletonHolder() {
        }

        public ActivityStackManager getInstance() {
            ActivityStackManager instance = ActivityStackManager.currentInstance();
            if (instance == null) {
                // The second read inside the lock stops two threads that both saw null from each
                // creating a manager.
                synchronized (this) {
                    instance = ActivityStackManager.currentInstance();
                    if (instance == null) {
                        instance = new ActivityStackManager();
                        ActivityStackManager.setInstance(instance);
                    }
                }
            }
            return instance;
        }
    }

    public void finishAllActivities() {
        // The size is read once; entries are finished bottom to top, and the stack is emptied only
        // after every finish call.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * First call runs the callback, sets the flag and schedules its reset after interval
     * milliseconds; a second call before then clears the flag and finishes all activities.
     */
    public void throttle(long interval, Function0<Unit> finish) {
        if (throttled) {
            throttled = false;
            finishAllSafely();
        }else{
            finish.invoke();
            throttled = true;
            ShadowTimer shadowTimer =
                    new ShadowTimer(StringDecoder.decode(""));
            shadowTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    ActivityStackManager.setThrottled(ActivityStackManager.this, false);
                }
            }, interval);
        }
    }

    public void addActivity(Activity activityManagerTemp) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activityManagerTemp);
    }

    public final void setEnabled(boolean enabled) {
        // Intentionally does nothing.
    }

}
