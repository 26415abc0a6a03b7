/*
 * Receives a request's lifecycle: start, finish, and either a parsed result or an error code with
 * message.
 */
package app.net.http.callback;

public interface Callback2<T> {

     void onStart();

     void onFinish();

     void onSuccess(T result);

     void onFailure(int errorCode, String message);

     /**
      * Unless overridden, errors go through onFailure.
      */
     default void onError(int errorCode, String message) {
          onFailure(errorCode, message);
     }
}
