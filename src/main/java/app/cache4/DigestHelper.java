package app.cache4;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex, for cache keys and request signatures; null when the digest fails.
 */
public final class DigestHelper {

    /** The key the account requests are signed with: the app's secret. */
    public static String getKey() {
        return app.core.AppSdk.getSecret();
    }

    public static String digest(String text) {
        return text == null ? null : digest(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String digest(byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
