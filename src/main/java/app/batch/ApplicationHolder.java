package app.batch;

/** The engine's providers channel: events are cached on its thread and sent in batches. */
public class ApplicationHolder extends EventCacheService {
    public static ApplicationHolder create() {
        return new ApplicationHolder();
    }

    @Override
    public String getThreadName() {
        return "ApplicationHolder";
    }

    @Override
    public String getSessionKey() {
        return "providers";
    }

    @Override
    public int getRetryLimit() {
        return 1;
    }
}
