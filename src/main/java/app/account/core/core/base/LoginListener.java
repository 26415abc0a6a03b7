package app.account.core.core.base;

import app.cache.model.Record;

public interface LoginListener {
    void onPreLogin(int loginType);

    void onPrePrepare(int loginType);

    void onLoginSuccess(Record response);

    void onLoginFailed(int errno, String error);

    void onPrepareFinish();
}
