/*
 * Counts started activities across the whole application to report foreground and background
 * transitions through CacheManager.notifyState. register installs one lifecycle callback that owns
 * the counter. Its first start sends APP_FOREGROUND and its return to zero sends APP_BACKGROUND.
 * Calling register twice would install two counters and send each notification twice.
 */
package app.download;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cache.config.sync.CacheManager;
import cloud.JobCallback;

public final class ForegroundTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public static void register( Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Number of currently started activities
            public int count;

            @Override
            public final void onActivityCreated( Activity activity,  Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed( Activity activity) {
            }

            @Override
            public final void onActivityPaused( Activity activity) {
            }

            @Override
            public final void onActivityResumed( Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState( Activity activity,  Bundle bundle) {
            }

            @Override
            public final void onActivityStarted( Activity activity) {
                int i = this.count;
                this.count = i + 1;
                // Only the step from 0 to 1 notifies. When moving from activity A to B, B starts
                // (count 2) before A stops (back to 1), so no background and foreground pair is
                // sent.
                if (i + 1 == 1) {
                    CacheManager manager = CacheManager.instance;
                    CacheManager.notifyState(JobCallback.APP_FOREGROUND);
                }
            }

            @Override
            public final void onActivityStopped( Activity activity) {
                int i = this.count - 1;
                this.count = i;
                // Only the stop of the last started activity notifies. Lifecycle callbacks arrive
                // on the main thread, so the plain int counter is not shared across threads.
                if (i == 0) {
                    CacheManager manager = CacheManager.instance;
                    CacheManager.notifyState(JobCallback.APP_BACKGROUND);
                }
            }
        });
    }
}
