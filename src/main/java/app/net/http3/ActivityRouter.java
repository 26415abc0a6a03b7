package app.net.http3;

import app.net.http.callback.Call2;
import app.net.http.callback.RequestBuilder;

/**
 * A request task: it makes its builder, and the builder's build() gives the task back to execute.
 */
public abstract class ActivityRouter<T> implements Call2<T> {

   public abstract RequestBuilder<T> createBuilder();

   @Override
   public RequestBuilder<T> newBuilder() {
      return createBuilder();
   }
}
