/*
 * Reads and writes single encrypted strings in private preferences files; readId decrypts what
 * writeId stored under the same filename and key. Both methods are static synchronized, so within
 * a process a read and a write never run at once. All errors are swallowed.
 */
package app.oaid.sdk.core.prefs;

import android.content.Context;

import app.oaid.sdk.core.crypto.AgreementCallback;
import app.oaid.sdk.core.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class IdCache {

    public static synchronized String readId(Context context, String filename, String key) {
        // Null comes back for bad arguments, a missing or empty stored value, or a failed
        // decryption, so callers cannot tell these cases apart.
        if (context == null || StringUtil.isEmpty(filename) || StringUtil.isEmpty(key)) {
            return null;
        }
        String value = null;
        try {
            // The empty default makes a missing key skip decryption and leave value null.
            String encValue = PrefsAccess.getString(context, filename, key, "");
            if (!StringUtil.isEmpty(encValue)) {
                value = AgreementCallback.decrypt(AgreementCallback.getKey(), encValue);
            }
        } catch (Throwable ignore) {
            // Ignore
        }

        return value;
    }

    public static synchronized void writeId(Context context, String filename, String key,
        String value) {
        if (StringUtil.isEmpty(filename) || StringUtil.isEmpty(key)) {
            return;
        }

        if (context == null) {
            return;
        }

        try {
            String encValue = AgreementCallback.encrypt(AgreementCallback.getKey(), value);
            Map<String, String> values = new HashMap<>();
            values.put(key, encValue);
            PrefsAccess.putStrings(context, filename, values);
        } catch (Throwable ignore) {
            // Ignore
        }
    }

}
