package app.core.ad.fullvideo.digest;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a text as hex digits, for the ad reports' slot keys and request ids. */
public final class StringDigester {

    /** Null for a null text; upper-case hex digits when upperCase is set. */
    public static String md5(String text, boolean upperCase) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(upperCase ? "%02X" : "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Bit 2 of mask leaves upperCase at its default, false
    public static String md5$default(String text, boolean upperCase, int mask, Object marker) {
        return md5(text, (mask & 2) == 0 && upperCase);
    }
}
