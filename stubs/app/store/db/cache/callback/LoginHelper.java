// Stand-in for the account SDK's session queries (the SDK is not served), over its session store.
package app.store.db.cache.callback;

import app.core.AppSdk;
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
