// Stand-in for the account SDK's sign-in session manager (the SDK is not served). Its callers call logout() as
// soon as a sign-in has ended, so it ends the manager's sign-in session; the account stays signed in
// (signing the account out is AccountApi.logout).
package app.store.db.cache.callback;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private volatile boolean processing;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void begin() {
        processing = true;
    }

    public void logout() {
        processing = false;
    }

    public boolean isProcessing() {
        return processing;
    }
}
