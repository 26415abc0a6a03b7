// Stand-in for the account SDK's session queries and sign-in request (the SDK is not served), over its session store.
package app.store.db.cache.callback;

import android.content.Context;

import app.account.core.LoginResponse;
import app.account.core.core.base.LoginListener;
import app.common.ui.main.login.LongCallback;
import app.core.AppSdk;
import sdk.account.auth.core.api.LoginClient;
import sdk.account.auth.core.store.LoginStore;

public final class LoginHelper {
    public static final LoginHelper INSTANCE = new LoginHelper();
    private static volatile boolean vip;
    private static volatile boolean forever;

    public static boolean isLoggedIn() {
        return !LoginStore.getInstance(AppSdk.getContext()).getLoginToken().isEmpty();
    }

    public static boolean isProcessing() {
        return LoginManager.getInstance().isProcessing();
    }

    public static boolean isLoginRequired() {
        return !isLoggedIn();
    }

    // Signs in through the SDK's client and reports the steps: start, then success (the account id) or failure, then finish.
    public static void request(Context context, LongCallback callback) {
        LoginClient.check(context, 11).login(new LoginListener() {
            @Override public void onPreLogin(int loginType) { callback.onStart(); }

            @Override public void onPrePrepare(int loginType) { }

            @Override public void onPrepareFinish() { }

            @Override public void onLoginSuccess(LoginResponse response) {
                LoginManager.getInstance().logout();
                callback.onSuccess(response.record.accountId);
                callback.onFinish();
            }

            @Override public void onLoginFailed(int errno, String error) {
                LoginManager.getInstance().logout();
                callback.onFail(errno, error);
                callback.onFinish();
            }
        });
    }

    // The member's VIP state as the VIP sync records it
    public void setVip(boolean value) {
        vip = value;
    }

    public void setForever(boolean value) {
        forever = value;
    }

    public static boolean isVip() {
        return vip;
    }

    public static boolean isForever() {
        return forever;
    }
}
