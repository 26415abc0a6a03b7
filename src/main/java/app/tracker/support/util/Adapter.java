/*
 * Tracks whether any activity of the app is visible by counting lifecycle starts and stops on one
 * shared callback object. Companion.register installs that instance on the Application; from then
 * on, created and destroyed events are passed to ActivityTracker's manager, while the count drives
 * foreground changes. Going from zero to one started activity sends a local broadcast and sets the
 * manager's foreground flag to true; dropping back to zero sends another broadcast and sets it to
 * false.
 */
package app.tracker.support.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tracker.analytics.app.ActivityTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Adapter implements Application.ActivityLifecycleCallbacks {
    public static final Companion companion;
    public static final Adapter instance;
    /**
     * Activities started but not yet stopped; Android delivers these callbacks on the main thread,
     * and the field is updated without locking.
     */
    public int startedCount;

    static {
        StringDecoder.decode("");
        companion = new Companion(null);
        instance = new Adapter();
    }

    public static final Adapter getInstance() {
        return instance;
    }

    public static final void init(Application application) {
        // nothing to do
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        ActivityTracker.instance.getManager().onCreated(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        ActivityTracker.instance.getManager().onDestroyed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNull(bundle, StringDecoder.decode(""));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        int i = this.startedCount;
        this.startedCount = i + 1;
        // Only the first start fires: with no visible activity i is 0 and the count becomes 1, but
        // a second activity starting while one is shown raises it to 2 and sends nothing.
        if (i + 1 == 1) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            broadcastManager.sendBroadcast(intent);
            ActivityTracker.instance.getManager().setForeground(true);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNull(activity, StringDecoder.decode(""));
        // Clamped at zero so a stop with no matching start keeps the count non-negative; in that
        // case the count stays 0 and the background broadcast is sent again.
        int count = Math.max(this.startedCount - 1, 0);
        this.startedCount = count;
        if (count == 0) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            broadcastManager.sendBroadcast(intent);
            ActivityTracker.instance.getManager().setForeground(false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker intCountingArrayAdapter) {
            this();
        }

        public final void init(Application application) {
            Adapter.init(application);
        }

        public final void register(Application application) {
            Intrinsics.checkNotNull(application, StringDecoder.decode(""));
            companion.init(application);
            // The same singleton is registered, so every activity of this application updates one
            // shared counter.
            application.registerActivityLifecycleCallbacks(Adapter.getInstance());
        }
    }
}
