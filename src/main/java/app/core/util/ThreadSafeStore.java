package app.core.util;

import java.util.concurrent.ConcurrentHashMap;

/** The targets of the permission requests in flight, by request id, until the request screen answers. */
public final class ThreadSafeStore {
    public static final String requestIdKey = "request_id";
    public static final String permissionsKey = "permissions";

    private static final ThreadSafeStore INSTANCE = new ThreadSafeStore();
    private final ConcurrentHashMap<Long, Object> targets = new ConcurrentHashMap<>();

    public static ThreadSafeStore getInstance() {
        return INSTANCE;
    }

    public void put(long requestId, Object target) {
        targets.put(requestId, target);
    }

    public Object remove(long requestId) {
        return targets.remove(requestId);
    }
}
