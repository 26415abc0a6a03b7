// Stand-in for the account SDK's session store (the SDK and its sign-in service are not served): the signed-in
// local account's token in the app's preferences. `refuse` makes the next sign-ins fail, as a refused sign-in would.
package sdk.account.auth.core.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class LoginStore {
    public static volatile boolean refuse;
    private static LoginStore instance;
    private final SharedPreferences prefs;

    private LoginStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("account_session", Context.MODE_PRIVATE);
    }

    public static synchronized LoginStore getInstance(Context context) {
        if (instance == null) {
            instance = new LoginStore(context);
        }
        return instance;
    }

    public String getLoginToken() {
        return prefs.getString("token", "");
    }

    public String getAccountId() {
        return prefs.getString("account", "");
    }

    public void save(String token, String accountId) {
        prefs.edit().putString("token", token).putString("account", accountId).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
