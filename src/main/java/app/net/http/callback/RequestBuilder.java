/*
 * Configures a request task fluently. The setters store the URL, method, body, callback, reader
 * and retries, and build returns the call. The add overloads pick a setter by argument type, so
 * one name covers the method code, a built request, the callback, the reader and a transformer.
 */
package app.net.http.callback;

import okhttp3.Request;

public interface RequestBuilder<REQUEST> {

  /**
   * url and setUrl both take the URL, as do request and setBody for the body, for callers of
   * either form.
   */
  RequestBuilder url(String url);

  RequestBuilder request(REQUEST request);

  RequestBuilder transformer(Transformer transformer);

  RequestBuilder reader(ResultParser result);

  RequestBuilder callback(Callback2 callback);

  RequestBuilder setRetries(int retries);

  RequestBuilder setMethod(int method);

  RequestBuilder setBody(Object body);

  RequestBuilder setUrl(String url);

  RequestBuilder setCallback(Callback2 callback);

  RequestBuilder setReader(ResultParser reader);

  RequestBuilder addTransformer(Transformer transformer);

  /** The method code: 34 GET, 17 POST. */
  default RequestBuilder add(int method) {
    return setMethod(method);
  }

  /** The url and body of a built request. */
  default RequestBuilder add(Request request) {
    // Only the URL and body are taken from the built request; its other parts are not passed to
    // the builder.
    setUrl(request.url().toString());
    // The builder returned is the one from setBody, so chaining continues from it.
    return setBody(request.body());
  }

  default RequestBuilder add(Callback2 callback) {
    return setCallback(callback);
  }

  default RequestBuilder add(ResultParser reader) {
    return setReader(reader);
  }

  default RequestBuilder add(Transformer transformer) {
    return addTransformer(transformer);
  }

  /**
   * Builds the call.
   */
  Call2 build();
}
