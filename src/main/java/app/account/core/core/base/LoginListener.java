/*
 * Receives login progress; SpecialLoginPreparer calls onPrePrepare first and normally calls
 * onPrepareFinish before the success or failure call.
 */
package app.account.core.core.base;

import app.account.core.LoginResponse;

public interface LoginListener {
    void onPreLogin(int loginType);

    void onPrePrepare(int loginType);

    void onLoginSuccess(LoginResponse response);

    void onLoginFailed(int errno, String error);

    void onPrepareFinish();
}
