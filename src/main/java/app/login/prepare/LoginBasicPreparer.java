/*
 * Sends one login request and reports its progress to a LoginListener. prepare fires onPrePrepare,
 * reads a value from the Bundle and passes it to a new ApiClient. The SimpleCallback then turns
 * the request's start, failure and success into listener calls, saving a successful response
 * first. Every listener call is guarded, so a null listener is allowed.
 */
package app.login.prepare;

import android.os.Bundle;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import app.account.core.LoginResponse;
import app.sdk.account.net.callback.SimpleCallback;
import app.tracker.support.util.StringDecoder;

/**
 * 登录准备器
 */
public class LoginBasicPreparer extends BasePreparer {

    static {
        // Runs once when the class loads; the result is discarded.
        StringDecoder.decode("");
    }

    public LoginBasicPreparer(AppContext context, int type) {
        super(context, type);
    }

    /**
     * Lets the callback below reach the inherited context; getType does the same for the type.
     */
    public static AppContext getAppContext(LoginBasicPreparer preparer) {
        return preparer.appContext;
    }

    public static int getType(LoginBasicPreparer preparer) {
        return preparer.type;
    }

    /**
     * Stores nothing; prepare takes its listener on each call instead.
     */
    @Override
    public void setListener(LoginListener listener) {

    }

    @Override
    public void prepare(Bundle bundle, LoginListener listener) {
        if (listener != null) {
            listener.onPrePrepare(type);
        }
        // With no Bundle there is nothing to send, so preparation ends without a request.
        if (bundle == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        //解析参数
        String sn = bundle.getString(StringDecoder.decode(""));
        // 执行请求
        new ApiClient(appContext.getContext())
                .request(sn, StringDecoder.decode(""), new SimpleCallback<LoginResponse>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart() {
                        if (listener != null) {
                            listener.onPreLogin(getType(LoginBasicPreparer.this));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (listener != null) {
                            listener.onPrepareFinish();
                            // The server code is dropped: any failure, for example code 401,
                            // reaches the listener as -101 with the server's message.
                            listener.onLoginFailed(-101, msg);
                        }
                    }

                    @Override
                    public void onSuccess(LoginResponse entity) {
                        // The response is saved before the listener is told, and it is saved even
                        // when the listener is null.
                        entity.save(getAppContext(LoginBasicPreparer.this).getContext(), true);
                        if (listener != null) {
                            listener.onPrepareFinish();
                            listener.onLoginSuccess(entity);
                        }
                    }
                });

    }



}
