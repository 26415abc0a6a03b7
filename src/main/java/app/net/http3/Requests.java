/*
 * Entry point for requests: with binds a context, and create builds a new OkHttpRequestTask and
 * returns its builder.
 */
package app.net.http3;

import android.content.Context;

import app.net.http.callback.Call2;
import app.net.http.callback.RequestBuilder;

public class Requests {

  public final Context context;

  public Requests(Context context) {
    this.context = context;
  }

  public static <T> Call2 create(Context context) {
    return new OkHttpRequestTask(context);
  }

  public static Requests with(Context context) {
    return new Requests(context);
  }

  /** The builder of a new request task. */
  public RequestBuilder create() {
    // Each call makes a separate task, so builders never share settings.
    return create(context).newBuilder();
  }
}
