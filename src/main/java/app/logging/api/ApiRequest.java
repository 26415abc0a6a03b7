package app.logging.api;

/**
 * A request of the call layer: its parameters, made ready and checked before the client is built, and the text of
 * each successful (200) response body, which the client's logging interceptor hands it.
 */
public interface ApiRequest<T> {
  void onResponse(String content);

  Params getParams();

  /** The request's parameters: prepare fills in what is computed, verify refuses what is wrong. */
  interface Params {
    void prepare();

    void verify();
  }

  /** The handle of a request that has been sent. */
  interface Handle {
  }
}
