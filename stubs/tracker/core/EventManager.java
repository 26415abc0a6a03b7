// Stand-in for the analytics SDK's event manager (not served): it keeps the cache key the app hands it.
package tracker.core;

public final class EventManager {
    private static final EventManager INSTANCE = new EventManager();
    private volatile String cacheKey;

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }
}
