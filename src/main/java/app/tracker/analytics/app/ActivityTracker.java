package app.tracker.analytics.app;

import android.app.Activity;

import app.activity.ActivityStackManager;

/**
 * The activity tracker that app.tracker.support.util.Adapter (the lifecycle callbacks) reports to: its manager keeps
 * the live screens in the app's ActivityStackManager and tells the main screen's tracker when the app goes to the
 * background or comes back.
 */
public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();

    private final Manager manager = new Manager();

    private ActivityTracker() {
    }

    public Manager getManager() {
        return manager;
    }

    public static final class Manager {
        public void onCreated(Activity activity) {
            ActivityStackManager.holder.getInstance().addActivity(activity);
        }

        public void onDestroyed(Activity activity) {
            ActivityStackManager.holder.getInstance().removeActivity(activity);
        }

        public void setForeground(boolean foreground) {
            app.base.module.tracker.ActivityTracker.getInstance().setBackground(!foreground);
        }
    }
}
