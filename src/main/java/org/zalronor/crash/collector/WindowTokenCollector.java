/*
 * Records each activity's window token string, mapped to its simple class name, when the activity
 * is destroyed, in a bounded access-ordered cache. When collect sees an exception whose class name
 * matches a decoded marker, it cuts the token out of the message between two decoded markers. It
 * then looks up the activity name and puts it in the store's memory store.
 */
package org.zalronor.crash.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

import app.tracker.support.util.StringDecoder;

/**
 * 全局监听，收集当前activity对象，并且根据system server crash 中token找到对应的activity
 *
 */

public class WindowTokenCollector extends BaseCollector implements Application.ActivityLifecycleCallbacks {

    /**
     * Holds at most 50 entries; once more are added, the least recently accessed one is dropped.
     */
    public Map<String, String> cache = createCache(50);

    public WindowTokenCollector(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any failure while reading the token, such as a null window or token, is ignored, and
        // nothing is recorded.
        try {
            IBinder windowToken = activity.getWindow().getAttributes().token;
            String token = windowToken.toString();
            String simpleName = activity.getClass().getSimpleName();
            cache.put(token, simpleName);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {
        if (e.getClass().getSimpleName().contains(StringDecoder.decode(""))) {
            String errMsg = e.getMessage();
            String startMsg = StringDecoder.decode("");
            int startIndex = errMsg.indexOf(startMsg) + startMsg.length();
            String endMsg = StringDecoder.decode("");
            int endIndex = errMsg.indexOf(endMsg);
            if (startIndex >= 0 && endIndex >= 0 && endIndex >= startIndex) {
                String token = errMsg.substring(startIndex, endIndex);
                // If the token was never recorded or has been evicted, actiName is null, and null
                // is logged and stored.
                String actiName = cache.get(token);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + actiName);
                store.getMemoryStore().putValue(StringDecoder.decode(""), actiName);
            }
        }
    }

    public static <K, V> Map<K, V> createCache(final int maxCapacity) {
        // For maxCapacity 50, the initial capacity is 50*10/7 = 71. The true argument selects
        // access order, so each get refreshes an entry.
        int maxNum = maxCapacity * 10 / 7; //超过容量时，会2倍扩容，而扩容阈值为(capacity * loadFactor)
        return new LinkedHashMap<K, V>(maxNum, 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxCapacity;
            }
        };
    }

}
