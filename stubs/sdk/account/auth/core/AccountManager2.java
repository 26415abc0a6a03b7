// Stand-in for the account SDK's WeChat entry (the SDK and WeChat are not served): starting it answers
// the callback with code -1 (WeChat not installed).
package sdk.account.auth.core;

import android.content.Context;

import sdk.account.auth.core.api.Adapter;
import sdk.account.auth.core.api.EventListener;
import sdk.account.auth.core.api.LoginCallback;
import sdk.account.auth.core.api.LoginCallback2;

public final class AccountManager2 {
    public static Builder builder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private LoginCallback callback;

        public Builder locale(Adapter adapter) { return this; }

        public Builder listener(EventListener listener) { return this; }

        public Builder callback(LoginCallback callback) { this.callback = callback; return this; }

        public Builder callback2(LoginCallback2 callback) { return this; }

        public void start() {
            if (callback != null) callback.onResult(-1, null);
        }
    }
}
