package app.sdk.common.service.util;

import android.text.TextUtils;

public final class StringUtil {
    /** A value is valid when it holds at least one character. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }
}
