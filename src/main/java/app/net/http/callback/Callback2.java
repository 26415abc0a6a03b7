package app.net.http.callback;

public interface Callback2<T> {

     void onStart();

     void onFinish();

     void onSuccess(T result);

     void onFailure(int errorCode, String message);
}
