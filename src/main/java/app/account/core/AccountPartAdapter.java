/*
 * Implements the account parts API on top of DbMigrator's stored login record and the settings
 * held by AccountManager2. Each account query rereads the record from DbMigrator instead of
 * caching it. Guest registration wraps the caller's RegisterCallback in a LoginListener, so login
 * events pass straight through. A successful login reports an Account built from the freshly
 * stored record.
 */
package app.account.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import org.n.account.core.exception.AuthFailureError;
import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

import app.auth.crypto.LocaleUtils;
import app.auth.crypto.RequestSigner;
import app.cache.model.Record;
import app.account.core.core.base.LoginListener;
import account.store.DbMigrator;

public class AccountPartAdapter implements AccountPartApi {

    public final Context context;

    public AccountPartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public boolean checkLocaleAndUpdate(Resources resources) {
        // The locale comes from the shared Builder and stays null unless it has been set there.
        return LocaleUtils.updateLocale(resources, AccountManager2.getLocale());
    }

    @Override
    public String composeCookieWithSession(String session) throws AuthFailure {
        // A library AuthFailureError from signing is rethrown as the API's AuthFailure, so callers
        // deal with only one failure type.
        Record r = DbMigrator.getRecord(context);
        try {
            return RequestSigner.signRecord(context, r, session);
        } catch (AuthFailureError e) {
            throw new AuthFailure(e);
        }
    }

    @Override
    public String getAppId() {
        // Needs an adapter set on the shared Builder; otherwise getAdapter() returns null and this
        // call fails.
        return AccountManager2.getAdapter().getAppId();
    }

    @Override
    public Account getCurrentAccount() {
        Record r = DbMigrator.getRecord(context);
        // Always returns an object, even when no record is stored; its getters then return null.
        return new AccountImpl(r);
    }

    @Override
    public boolean isLogined() {
        return DbMigrator.isLoggedIn(context);
    }

    @Override
    public void registerGuest(@NonNull RegisterCallback callback) {
        DbMigrator.registerLoginListener(context, new RegisterCallbackWrapper(callback));
    }

    @Override
    public boolean windowIsTranslucent() {
        return AccountManager2.isWindowTranslucent();
    }

    /**
     * Read-only view of a Record; a null record makes every getter return null.
     */
    public static class AccountImpl implements Account {

        public final Record record;

        public AccountImpl(Record r) {
            record = r;
        }

        @Override
        public String getNickname() {
            return record == null ? null : record.nickname;
        }

        @Override
        public String getSupaNo() {
            return record == null ? null : record.supaNo;
        }
    }

    /**
     * Declared as an inner class so it can use the outer context to reread the record after a
     * successful login.
     */
    public class RegisterCallbackWrapper implements LoginListener {

        public final RegisterCallback cb;

        public RegisterCallbackWrapper(RegisterCallback callback) {
            cb = callback;
        }

        @Override
        public void onLoginFailed(int code, String msg) {
            cb.onLoginFailed(code, msg);
        }

        @Override
        public void onPreLogin(int type) {
            cb.onPreLogin(type);
        }

        @Override
        public void onPrePrepare(int type) {
            cb.onPrePrepare(type);
        }

        @Override
        public void onPrepareFinish() {
            cb.onPrepareFinish();
        }

        @Override
        public void onLoginSuccess(LoginResponse response) {
            // A null response is passed on as null; otherwise the callback gets the record now
            // stored by DbMigrator, not data taken from the response itself.
            if (null == response) {
                cb.onLoginSuccess(null);
            } else {
                cb.onLoginSuccess(new AccountImpl(DbMigrator.getRecord(context)));
            }
        }
    }
}
