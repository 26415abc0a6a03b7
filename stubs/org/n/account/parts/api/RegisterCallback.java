// Stand-in for the sign-in SDK's account part API (org.n.account.parts.api, not served): only the members the app calls.
package org.n.account.parts.api;

public interface RegisterCallback {
    void onPreLogin(int loginType);

    void onPrePrepare(int loginType);

    void onPrepareFinish();

    void onLoginSuccess(Account account);

    void onLoginFailed(int code, String message);
}
