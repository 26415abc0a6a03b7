package app.auth.crypto;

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
}
