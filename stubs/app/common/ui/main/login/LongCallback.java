// Stand-in for the account SDK's sign-in request callback (the SDK is not served): the steps of LoginHelper.request.
package app.common.ui.main.login;

public interface LongCallback {
    void onStart();

    void onSuccess(String message);

    void onFinish();

    void onFail(Integer code, String message);
}
