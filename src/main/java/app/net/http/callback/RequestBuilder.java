package app.net.http.callback;

public interface RequestBuilder<REQUEST> {

  RequestBuilder url(String url);

  RequestBuilder request(REQUEST request);

  RequestBuilder transformer(Transformer transformer);

  RequestBuilder reader(ResultParser result);

  RequestBuilder callback(Callback2 callback);

  RequestBuilder setRetries(int retries);

  /**
   * Builds the call.
   */
  Call2 build();
}
