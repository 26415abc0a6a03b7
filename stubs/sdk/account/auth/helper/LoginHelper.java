// Stand-in for the account SDK's sign-in page helper (its sign-in service is not served): signs in through LoginClient.
package sdk.account.auth.helper;

import android.app.Activity;

import app.account.core.core.base.LoginListener;
import sdk.account.auth.core.api.LoginClient;

public final class LoginHelper {
    private final Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void login(LoginListener listener) {
        LoginClient.check(activity, 11).login(listener);
    }
}
