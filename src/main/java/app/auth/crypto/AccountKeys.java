package app.auth.crypto;

import android.content.Context;
import android.text.TextUtils;

import account.store.DbMigrator;
import app.cache.model.Record;

/**
 * The signing keys of a stored account: the app key and public key its sign-in response headers carried, and its token.
 */
public class AccountKeys {

    public static String getAppKey(Record record) {
        return record.channel;
    }

    public static String getAppSecret(Record record) {
        return record.sign;
    }

    public static String getToken(Record record) {
        return record.token;
    }

    /** Whether a sign-in response gave an account: its id and token. */
    public static boolean isValid(Record record) {
        return record != null && !TextUtils.isEmpty(record.userId) && !TextUtils.isEmpty(record.token);
    }

    /** The public key kept with the signed-in account, for a response that carries none. */
    public static String getDefaultToken(Context context) {
        Record record = DbMigrator.getRecord(context);
        return record == null ? null : getAppSecret(record);
    }
}
