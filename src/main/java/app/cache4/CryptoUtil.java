package app.cache4;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The signed query of the account requests: the text with its keyed digest, sent as Base64. */
public final class CryptoUtil {

    // The text followed by the MD5 of the text and the key
    public static String sign(String text, String key) {
        return text + "&sign=" + DigestHelper.digest(text + key);
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
