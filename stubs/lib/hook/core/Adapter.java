// Stand-in for the process hook library lib.hook (not served): App hands it the application delegate before and
// after start-up. It records the calls; it hooks nothing.
package lib.hook.core;

import com.tencent.tinker.entry.ApplicationLike;

public final class Adapter {
    private static ApplicationLike target;
    private static boolean started;

    private Adapter() {
    }

    public static void processHook(ApplicationLike like) {
        target = like;
    }

    public static void init(ApplicationLike like) {
        target = like;
    }

    public static void init() {
        started = target != null;
    }
}
