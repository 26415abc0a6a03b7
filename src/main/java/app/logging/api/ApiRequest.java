package app.logging.api;

/** A request whose client hands it the text of each successful (200) response body. */
public interface ApiRequest<T> {
  void onResponse(String content);
}
