package app.net.http3;

import java.util.List;

import app.net.http.callback.Call2;
import app.net.http.callback.Callback2;
import app.net.http.callback.RequestBuilder;
import app.net.http.callback.ResultParser;
import app.net.http.callback.Transformer;

public abstract class BaseRequestBuilder<T> implements RequestBuilder<T> {
   public T request;
   public String url;

   public ResultParser reader;

   public Callback2 callback;

   public List<Transformer> transformers;

   public int retries;

   public Call2 call;

   public BaseRequestBuilder(Call2 call) {
      this.call = call;
   }
}
