package app.cache.settings;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** Counts the trigger expressions the event channels are handed, until the counters are reset. */
public final class CounterStore {
    private static final Map<String, Integer> counts = new HashMap<>();

    private CounterStore() {
    }

    public static synchronized void init(Context context, Looper looper) {
        counts.clear();
    }

    public static synchronized void record(String expression) {
        if (expression != null) {
            Integer count = counts.get(expression);
            counts.put(expression, count == null ? 1 : count + 1);
        }
    }

    public static synchronized void reset() {
        counts.clear();
    }
}
