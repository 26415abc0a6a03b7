package app.net.http3;

import android.content.Context;

import app.net.http.callback.Call2;

public class Requests {

  public static <T> Call2 create(Context context) {
    return new OkHttpRequestTask(context);
  }
}
