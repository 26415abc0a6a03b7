// Stand-in for the account SDK's session queries (the SDK is not served), over its session store.
package app.store.db.cache.callback;

import app.core.AppSdk;
import sdk.account.auth.core.store.LoginStore;

public final class LoginHelper {
    public static boolean isLoggedIn() {
        return !LoginStore.getInstance(AppSdk.getContext()).getLoginToken().isEmpty();
    }

    public static boolean isProcessing() {
        return LoginManager.getInstance().isProcessing();
    }

    public static boolean isLoginRequired() {
        return !isLoggedIn();
    }
}
