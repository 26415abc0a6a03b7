package app.account.core;

import android.content.Context;

import sdk.account.auth.core.store.LoginStore;

/** The account a sign-in hands back to its listener. */
public class LoginResponse {
    public final Record record;

    public LoginResponse(Record record) {
        this.record = record;
    }

    /** Keeps this account as the signed-in one (when {@code current}) in the session store. */
    public void save(Context context, boolean current) {
        if (current && record != null) {
            LoginStore.getInstance(context).save(record.sessionToken, record.accountId);
        }
    }

    public static class Record {
        public final String sessionToken;
        public final String accountId;

        public Record(String sessionToken, String accountId) {
            this.sessionToken = sessionToken;
            this.accountId = accountId;
        }
    }

    /** The data object of an account response, as the response gave it. */
    public static class ParcelItem {
        public final org.json.JSONObject data;

        public ParcelItem(org.json.JSONObject data) {
            this.data = data;
        }

        public static ParcelItem fromJson(org.json.JSONObject data) {
            return new ParcelItem(data);
        }
    }
}
