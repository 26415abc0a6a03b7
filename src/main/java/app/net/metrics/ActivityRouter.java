/*
 * Receives per-IP cost records; AsyncExecutor's callback calls reset before retrying a request.
 */
package app.net.metrics;

public interface ActivityRouter {

    void record(String ip, long cost);

    void reset();
}
