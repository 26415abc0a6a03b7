package app.login.prepare;

import android.text.TextUtils;

import app.account.core.LoginResponse;
import app.account.core.core.base.AppContext;
import app.account.core.core.base.BasePreparer;
import app.account.core.core.base.LoginListener;
import sdk.account.auth.core.store.LoginStore;

/**
 * Sign-in type 12: signs in again with the session kept from the last sign-in.
 */
public class SessionLoader extends BasePreparer {

    public SessionLoader(AppContext appContext, int type) {
        super(appContext, type);
    }

    @Override
    public void doPrepare(LoginListener listener) {
        if (listener == null) {
            return;
        }
        listener.onPrePrepare(type);
        listener.onPrepareFinish();
        listener.onPreLogin(type);
        LoginStore store = LoginStore.getInstance(appContext.getContext());
        if (TextUtils.isEmpty(store.getLoginToken())) {
            listener.onLoginFailed(-1, "no session");
            return;
        }
        listener.onLoginSuccess(new LoginResponse(new LoginResponse.Record(store.getLoginToken(), store.getAccountId())));
    }
}
