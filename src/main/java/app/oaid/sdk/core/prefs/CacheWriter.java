/*
 * Stores one string under a key in a private preferences file after encrypting it with
 * AgreementCallback's key. An empty filename or key, a null context or any failure makes the write
 * a silent no-op.
 */
package app.oaid.sdk.core.prefs;

import android.content.Context;

import app.oaid.sdk.core.crypto.AgreementCallback;
import app.oaid.sdk.core.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class CacheWriter {

    public static synchronized void writeCache(Context context, String filename, String key,
        String value) {
        if (StringUtil.isEmpty(filename) || StringUtil.isEmpty(key)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            // Encryption runs before the map is built, so a failure here means nothing is written.
            String encValue = AgreementCallback.encrypt(AgreementCallback.getKey(), value);
            Map<String, String> values = new HashMap<>();
            values.put(key, encValue);
            PrefsAccess.putStrings(context, filename, values);
        } catch (Throwable ignore) {
           // Ignore
        }
    }

}
