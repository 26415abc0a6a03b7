package app.batch;

/** The engine's events channel: events are cached on its thread and sent in batches. */
public class OneType extends EventCacheService {
    public static OneType create() {
        return new OneType();
    }

    @Override
    public String getThreadName() {
        return "OneType";
    }

    @Override
    public String getSessionKey() {
        return "events";
    }

    @Override
    public int getRetryLimit() {
        return 2;
    }
}
