/*
 * Repeats a login request without Bundle input and reports the result to a LoginListener. The work
 * starts from setListener: it fires onPrePrepare and onPrepareFinish at once, then calls retry on
 * a new ApiClient. The callback maps start, failure and success to listener calls, saving a
 * successful response first. prepare only defers to BasePreparer. Each setListener call issues one
 * more retry request.
 */
package app.login.prepare;

import android.os.Bundle;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import app.account.core.LoginResponse;
import app.sdk.account.net.callback.SimpleCallback;
import app.tracker.support.util.StringDecoder;

public class LoginRetryPreparer extends BasePreparer {

    static {
        // Runs once at class load; the result is discarded.
        StringDecoder.decode("");
    }

    public LoginRetryPreparer(AppContext context, int type) {
        super(context, type);
    }

    /**
     * Let the callback below read the inherited context and type.
     */
    public static AppContext getAppContext(LoginRetryPreparer preparer) {
        return preparer.appContext;
    }

    public static int getType(LoginRetryPreparer preparer) {
        return preparer.type;
    }

    @Override
    public void setListener(LoginListener listener) {
        // Preparation opens and closes before the request is sent, so on failure or success the
        // listener receives onPrepareFinish a second time.
        if (listener != null) {
            listener.onPrePrepare(type);
            listener.onPrepareFinish();
        }
        // 执行请求
        new ApiClient(appContext.getContext())
                .retry(StringDecoder.decode(""), new SimpleCallback<LoginResponse>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(getType(LoginRetryPreparer.this));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            // The server's code reaches the listener unchanged.
                            listener.onLoginFailed(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponse entity) {
                        // Stored before any listener call.
                        entity.save(getAppContext(LoginRetryPreparer.this).getContext(), true);
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(entity);
                        }
                    }
                });
    }

    /**
     * No retry happens here; the request is issued only from setListener.
     */
    @Override
    public void prepare(Bundle bundle, LoginListener listener) {
        super.prepare(bundle, listener);
    }
}
