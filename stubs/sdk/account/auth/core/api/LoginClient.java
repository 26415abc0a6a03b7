// Stand-in for the account SDK's sign-in client (its sign-in service is not served): signs in as a local account,
// or fails when LoginStore.refuse is set.
package sdk.account.auth.core.api;

import android.content.Context;

import java.util.UUID;

import app.account.core.LoginResponse;
import app.account.core.core.base.LoginListener;
import sdk.account.auth.core.store.LoginStore;

public final class LoginClient {
    private final Context context;
    private final int type;

    private LoginClient(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public static LoginClient check(Context context, int type) {
        return new LoginClient(context, type);
    }

    public void login(LoginListener listener) {
        app.store.db.cache.callback.LoginManager.getInstance().begin();
        listener.onPrePrepare(type);
        listener.onPrepareFinish();
        listener.onPreLogin(type);
        if (LoginStore.refuse) {
            listener.onLoginFailed(-1, "sign-in refused");
            return;
        }
        LoginStore store = LoginStore.getInstance(context);
        String account = "local-" + UUID.randomUUID().toString().substring(0, 8);
        String token = UUID.randomUUID().toString();
        store.save(token, account);
        app.store.db.cache.callback.LoginManager.getInstance().signedIn();
        listener.onLoginSuccess(new LoginResponse(new LoginResponse.Record(token, account)));
    }
}
