// Stand-in for the account SDK's sign-in client (its sign-in service is not served): signs in as a local account,
// or fails when LoginStore.refuse is set. Once the app has set up the account SDK (AccountManager2's adapter allows
// the sign-in type), the SDK's own preparer for the type (NodeVisitor.PreparerFactory) signs in instead, against
// the account server at the adapter's host.
package sdk.account.auth.core.api;

import android.content.Context;

import android.os.Bundle;

import java.util.UUID;

import org.n.account.core.exception.NotAllowLoginException;

import app.account.core.LoginResponse;
import app.account.core.core.base.LoginListener;
import app.account.core.core.base.NodeVisitor;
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

    public void login(final LoginListener listener) {
        app.store.db.cache.callback.LoginManager.getInstance().begin();
        try {
            NodeVisitor preparer = NodeVisitor.PreparerFactory.create(context, type);
            if (preparer != null) {
                preparer.prepare(new Bundle(), new SignedIn(listener));
                return;
            }
        } catch (NotAllowLoginException notSetUp) {
            // the local sign-in below
        } catch (RuntimeException failed) {
            app.store.db.cache.callback.LoginManager.getInstance().logout(); // the failed sign-in ends too
            throw failed;
        }
        listener.onPrePrepare(type);
        listener.onPrepareFinish();
        listener.onPreLogin(type);
        if (LoginStore.refuse) {
            app.store.db.cache.callback.LoginManager.getInstance().logout();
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

    /** Tells the SDK's session manager of a finished preparer sign-in. */
    private static final class SignedIn implements LoginListener {
        private final LoginListener listener;

        SignedIn(LoginListener listener) {
            this.listener = listener;
        }

        @Override public void onPreLogin(int loginType) { listener.onPreLogin(loginType); }

        @Override public void onPrePrepare(int loginType) { listener.onPrePrepare(loginType); }

        @Override public void onPrepareFinish() { listener.onPrepareFinish(); }

        @Override public void onLoginFailed(int errno, String error) { listener.onLoginFailed(errno, error); }

        @Override
        public void onLoginSuccess(LoginResponse response) {
            app.store.db.cache.callback.LoginManager.getInstance().signedIn();
            listener.onLoginSuccess(response);
        }
    }
}
