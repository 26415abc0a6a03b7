package app.batch;

/**
 * The base of the engine's record channels (BatchWorker, ThresholdChecker): the channel's thread name, the file
 * its unsent records are kept in, and its report type.
 */
public abstract class ServiceRequest {
    public abstract String getKey();

    public abstract String getUrl();

    public abstract int getType();
}
