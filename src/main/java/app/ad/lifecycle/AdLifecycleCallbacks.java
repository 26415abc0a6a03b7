/*
 * Activity lifecycle listener that ties feed ad loaders to the activities that show them. Loaders
 * are kept in a map keyed by activity. Resume and pause events go to the matching loader.
 * Destroying an activity hands its loader to loaderCallback, destroys it and drops the entry.
 * Destroying an activity of exactly targetClass also tears down every other loader, fires
 * dismissCallback and forgets currentActivity. register and unregister attach this object to the
 * application and detach it.
 */
package app.ad.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.weldeza.stepcount.ads.adloader.AdFeedLoader;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ad.fullvideo.adapter.RewardAdAdapter;
import app.core.AppSdk;

public final class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public Class<?> targetClass;
    /**
     * Holds strong references to activities until their destroy event removes them. The lifecycle
     * methods check for a null loader before calling it, but loaderCallback may receive null.
     */
    public HashMap<Activity, AdFeedLoader> loaders = new HashMap<>();
    /**
     * Set when a targetClass activity is created or through setCurrentActivity. Cleared when a
     * targetClass activity is destroyed.
     */
    public Activity currentActivity;
    public Function1<? super RewardAdAdapter, Unit> loaderCallback;
    public Function0<Unit> dismissCallback;

    public final HashMap<Activity, AdFeedLoader> getLoaders() { return loaders; }
    public final Activity getActivity() { return currentActivity; }

    public final void setCurrentActivity(Activity activity) { currentActivity = activity; }

    public final void setTargetClass(Class<?> clazz) { targetClass = clazz; }

    public final void setDismissCallback(Function0<Unit> callback) { dismissCallback = callback; }

    public final void setLoaderCallback(Function1<? super RewardAdAdapter, Unit> callback) { loaderCallback = callback; }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The class must match exactly, so subclasses of targetClass do not count. While
        // targetClass is null, nothing matches.
        if (Objects.equals(activity.getClass(), targetClass)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Activities without an entry are ignored.
        if (loaders.containsKey(activity)) {
            AdFeedLoader loader = loaders.get(activity);
            if (loader != null) {
                loader.resume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (loaders.containsKey(activity)) {
            AdFeedLoader loader = loaders.get(activity);
            if (loader != null) {
                loader.pause();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (loaders.containsKey(activity)) {
            // The callback runs before the loader is destroyed and removed from the map.
            Function1 callback = loaderCallback;
            if (callback != null) {
                callback.invoke(loaders.get(activity));
            }
            AdFeedLoader loader = loaders.get(activity);
            if (loader != null) {
                loader.destroy();
            }
            loaders.remove(activity);
        }
        // Closing the target activity releases every remaining loader.
        if (Objects.equals(activity.getClass(), targetClass)) {
            // Loaders are destroyed during the loop and the map is cleared only after it, because
            // removing entries while iterating keySet would throw ConcurrentModificationException.
            for (Activity key : loaders.keySet()) {
                AdFeedLoader loader = loaders.get(key);
                if (loader != null) {
                    loader.destroy();
                }
            }
            loaders.clear();
            // Fires after every loader is gone, and fires even if the map was already empty.
            Function0<Unit> callback = dismissCallback;
            if (callback != null) {
                callback.invoke();
            }
            currentActivity = null;
        }
    }

    public final void register() {
        // Until this runs, none of the callbacks above are invoked.
        AppSdk.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public final void unregister() {
        AppSdk.getApplication().unregisterActivityLifecycleCallbacks(this);
    }
}
