/*
 * Decides whether an event code and its parameter bundle may pass, and hands each parameter to
 * BundleSanitizer for name checks, retyping and truncation. validateBundle rejects bad codes and
 * oversized bundles, sanitizes every key, then asks isAllowed, which reads a state from
 * VersionInfo for the app context. sanitizeParam forwards a single value with the fixed code -1,
 * together with a raw and a snapshot bundle. checkKeyValue and isKeyOrValueEmpty inspect the key
 * and value pair of an ActivityRouter.
 */
package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Set;

import app.tracker.support.util.StringDecoder;

import app.cache.settings.AnalyticsHolder;
import app.cache.settings.VersionInfo;
import sdk.cache.internal.settings.ActivityRouter;
import app.core.AppSdk;

public class AnalyticsValidator {
    static {
        new SparseArray<>();
    }

    /**
     * The code as decimal text, used as the key argument for log calls and sanitizer calls, e.g. 7
     * becomes "7".
     */
    public static String codeString(int i) {
        return String.valueOf(i);
    }

    /**
     * True when either the key or the value is null or empty; checkKeyValue treats such a pair as
     * acceptable and returns early.
     */
    public static boolean isKeyOrValueEmpty(ActivityRouter languageSetting) {
        String key = languageSetting.getKey();
        String value = languageSetting.getValue();
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    /**
     * Only the code 84047221 gets the 10240-character string limit in BundleSanitizer; every other
     * code is held to 1024.
     */
    public static boolean allowsLongValues(int code) {
        return code == 84047221;
    }

    // Codes must be positive and odd; at most 60 keys per bundle.
    public static boolean validateBundle(int code, Bundle bundle) {
        // A failed code check logs and returns false before the bundle is looked at; zero,
        // negative codes and even codes such as 4 stop here.
        if (code <= 0 || code % 2 == 0) {
            AnalyticsHolder.logTexts(codeString(code), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        // A null bundle skips sanitizing, and the result then depends on isAllowed alone.
        if (bundle == null) {
            if (isAllowed(code)) return true;
        } else {
            // Keys are copied because sanitizing removes keys from this same bundle and puts new
            // ones during the loop; keys added this way are not visited.
            Set<String> keys = new HashSet(bundle.keySet());
            if (keys.size() <= 60) {
                boolean z = allowsLongValues(code);
                for (String key : keys) {
                    // Stops at the first failing key, so earlier keys may already be rewritten in
                    // the bundle when false comes back.
                    if (!sanitizeValue(code, key, bundle.get(key), bundle, z)) {
                        return false;
                    }
                }
                if (isAllowed(code)) return true;
            } else {
                AnalyticsHolder.logTexts(codeString(code), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        }
        return false;
    }

    /**
     * The code goes in both as its text form, used as the log key, and as a number; flag selects
     * the raised length limit.
     */
    public static boolean sanitizeValue(int code, String key, Object value, Bundle bundle, boolean flag) {
        return BundleSanitizer.sanitizeValue(codeString(code), code, key, value, bundle, flag);
    }

    /**
     * Uses the fixed code -1, so the raised limit never applies and "-1" is the log key.
     */
    public static boolean sanitizeParam(String where, Object value, Bundle bundleRaw, Bundle bundleSnapshot) {
        return BundleSanitizer.sanitizeBundleValue(codeString(-1), where, value, bundleRaw, bundleSnapshot);
    }

    public static boolean checkKeyValue(ActivityRouter languageSetting) {
        // An empty key or value returns true before any comparison is made.
        if (isKeyOrValueEmpty(languageSetting)) return true;
        String key = languageSetting.getKey();
        String value = languageSetting.getValue();
        boolean keyNotAllowed = TextUtils.isEmpty(key) || key.equalsIgnoreCase(StringDecoder.decode(""));
        boolean valueNotAllowed = TextUtils.isEmpty(value) || value.equalsIgnoreCase(StringDecoder.decode(""));
        // Only a key exactly equal to its value, where neither matches the decoded excluded string
        // ignoring case, throws; every other pair returns false.
        if (!keyNotAllowed && !valueNotAllowed && key.equals(value)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return false;
    }

    // State 0 allows every code, state 1 only the listed codes, state 2 none.
    public static boolean isAllowed(int code) {
        // The state is read again on each call, so a change in VersionInfo applies to the next
        // check.
        int state = VersionInfo.getState(AppSdk.getContext());
        if (state == 0) {
            return true;
        }
        if (state == 1) {
            return code == 67301493 || code == 84040821 || code == 84019829 || code == 84072309 || code == 67297141 || code == 67301749;
        }
        // Any state other than 0, 1 and 2 also allows every code.
        return state != 2;
    }
}
