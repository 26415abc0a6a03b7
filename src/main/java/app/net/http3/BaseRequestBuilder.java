/*
 * Keeps request settings in public fields. The short forms (url, request, transformer, reader,
 * callback) route to setters that a subclass implements, while setRetries stores its value here
 * directly. The builder also holds the Call2 it was created for.
 */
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

   public int method;

   public T body;

   /**
    * The task passed here is the one this builder configures.
    */
   public BaseRequestBuilder(Call2 call) {
      this.call = call;
   }

   // The first form of the builder, over the setters each task implements
   @Override
   public RequestBuilder url(String url) {
      return setUrl(url);
   }

   @Override
   public RequestBuilder request(T request) {
      // The object is kept as request and also handed to setBody, so it serves as both.
      this.request = request;
      return setBody(request);
   }

   @Override
   public RequestBuilder transformer(Transformer transformer) {
      return addTransformer(transformer);
   }

   @Override
   public RequestBuilder reader(ResultParser result) {
      return setReader(result);
   }

   @Override
   public RequestBuilder callback(Callback2 callback) {
      return setCallback(callback);
   }

   @Override
   public RequestBuilder setRetries(int retries) {
      this.retries = retries;
      return this;
   }
}
