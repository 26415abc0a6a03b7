package app.batch;

/**
 * The base of the engine's event channels (EventCacheService): the handler thread's name, the file its unsent
 * events are kept in, and how often a failed batch may be tried again.
 */
public abstract class FrameType {
    public abstract String getThreadName();

    public abstract String getSessionKey();

    public abstract int getRetryLimit();
}
