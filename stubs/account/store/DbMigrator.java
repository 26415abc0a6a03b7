// Stand-in for the account SDK's local account store (the SDK is not served): after a WeChat binding the SDK moves
// its local records to the bound account; the stand-in keeps no records of its own, so there is nothing to move.
// The signed-in row is the local account LoginStore keeps; a guest registration signs in as a local account.
package account.store;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;
import org.n.account.parts.api.AccountPartApi;

import app.account.core.core.base.LoginListener;
import app.cache.model.Record;
import sdk.account.auth.core.api.LoginClient;
import sdk.account.auth.core.store.LoginStore;

public final class DbMigrator {
    public static void migrate(Context context) {
    }

    /** The account part the app serves the SDK's pages; the stand-in has no pages to serve. */
    public static void setApi(AccountPartApi api) {
    }

    public static Record getRecord(Context context) {
        LoginStore store = LoginStore.getInstance(context);
        if (TextUtils.isEmpty(store.getLoginToken())) {
            return null;
        }
        Record record = new Record();
        record.userId = store.getAccountId();
        record.token = store.getLoginToken();
        return record;
    }

    /** The account a sign-in response gave: the stand-in reads its data object's "id" and "token" and keeps the
     *  response's key as the account's public key. */
    public static Record load(Context context, JSONObject response, String key, int loginType) {
        JSONObject data = response == null ? null : response.optJSONObject("data");
        if (data == null) {
            return null;
        }
        Record record = new Record();
        record.userId = data.optString("id");
        record.token = data.optString("token");
        record.type = loginType;
        record.sign = key;
        return record;
    }

    public static boolean isLoggedIn(Context context) {
        return getRecord(context) != null;
    }

    public static void registerLoginListener(Context context, LoginListener listener) {
        LoginClient.check(context, 0).login(listener);
    }
}
