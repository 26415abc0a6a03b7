/*
 * Holds one static no-op for each DefaultLifecycleObserver event, from onCreate through onDestroy.
 * Each method takes the observer and owner but reads neither, so code that routes to these reacts
 * to no lifecycle change and keeps no state.
 */
package CalveLin.ServiceRequest;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * DefaultLifecycleObserver 默认方法的空实现。
 */
public final class LifecycleObserverDefaults {
    public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }
    public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }
    public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }

    public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }

    public static void onStop(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }

    public static void onDestroy(DefaultLifecycleObserver observer, LifecycleOwner owner) {

    }
}
