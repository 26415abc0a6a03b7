/*
 * Defines the prepare contract for login preparers and a factory that picks the preparer for a
 * login type. The Context overload wraps the context as AssetNames for type 11 and as
 * AgreementCallback otherwise, then delegates. The AppContext overload first checks
 * RequestParamsHelper, throwing NotAllowLoginException for a disallowed type, and then maps the
 * type to a concrete preparer. The caller then calls prepare, with or without a Bundle, and learns
 * the outcome through the LoginListener.
 */
package app.account.core.core.base;

import android.content.Context;
import android.os.Bundle;

import org.n.account.core.exception.NotAllowLoginException;

import app.auth.crypto.RequestParamsHelper;
import app.login.prepare.AuthPreparer;
import app.login.prepare.LoginBasicPreparer;
import app.login.prepare.LoginPreparer;
import app.login.prepare.LoginRequestPreparer;
import app.login.prepare.LoginRetryPreparer;
import app.login.prepare.SessionLoader;
import app.login.prepare.SimpleAuthPreparer;
import app.account.core.core.base.prepare.SpecialLoginPreparer;
import app.tracker.support.util.StringDecoder;

public interface NodeVisitor {

    void prepare(LoginListener listener);

    /**
     * 携带参数的预处理
     */
    void prepare(Bundle bundle, LoginListener listener);


    class PreparerFactory {

        /**
         * For any type other than 11, the context must be an Activity, because AgreementCallback
         * casts it.
         */
        public static NodeVisitor create(Context context, int loginType) throws NotAllowLoginException {
            AppContext callback;
            // 类型 11 使用不跳转页面的上下文, 其余需要 Activity
            if (loginType == 11) {
                callback = new AssetNames(context);
            } else {
                callback = new AgreementCallback(context);
            }
            return PreparerFactory.create(callback, loginType);
        }

        public static NodeVisitor create(AppContext appContext, int loginType) throws NotAllowLoginException {
            // The permission check runs before the switch, so a disallowed type throws even if it
            // has a case below.
            if (!RequestParamsHelper.isAllowed(loginType)) {
                throw new NotAllowLoginException(loginType, StringDecoder.decode(""));
            }
            switch (loginType) {
                case 3:
                    return new AuthPreparer(appContext, loginType);
                case 7:
                    return new SpecialLoginPreparer(appContext, loginType);
                case 8:
                    return new LoginRequestPreparer(appContext, loginType);
                case 9:
                    return new SimpleAuthPreparer(appContext, loginType);
                case 11:
                    return new LoginRetryPreparer(appContext, loginType);
                case 12:
                    return new SessionLoader(appContext, loginType);
                case 14:
                    return new LoginBasicPreparer(appContext, loginType);
                case 15:
                    return new LoginPreparer(appContext, loginType);

                // An allowed type without a case, e.g. 5, yields null, so callers must check the
                // result before calling prepare.
                default:
                    return null;
            }
        }
    }
}
