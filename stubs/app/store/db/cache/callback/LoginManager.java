// Stand-in for the account SDK's sign-in session manager (the SDK is not served). Its callers call logout() as
// soon as a sign-in has ended, so it ends the manager's sign-in session; the account stays signed in
// (signing the account out is AccountApi.logout).
package app.store.db.cache.callback;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private volatile boolean processing;

    // The app's listener for finished sign-ins (the SDK's session hook).
    public interface LoginListener {
        void onLogin();
    }

    private static volatile LoginListener listener;

    public static void init(android.content.Context context, LoginListener loginListener) {
        listener = loginListener;
    }

    // Called by the sign-in client when an account has signed in.
    public void signedIn() {
        LoginListener l = listener;
        if (l != null) l.onLogin();
    }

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
