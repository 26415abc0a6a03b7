/*
 * A request task that provides its builder and runs the configured request.
 */
package app.net.http.callback;

/**
 * Net task
 */

public interface Call2<T> {


  RequestBuilder<T> newBuilder();

  void execute();
}
