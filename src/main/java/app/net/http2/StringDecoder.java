/*
 * Computes a message digest of a byte array and formats it as lowercase hex, one byte at a time.
 */
package app.net.http2;

import java.security.MessageDigest;

public class StringDecoder {
    // Digest of the data as a hex string, or null if the digest cannot be computed.
    public static String digestHex(byte[] data) {
        // Any failure, including an unavailable algorithm or a null array, yields null instead of
        // an exception.
        try {
            MessageDigest digest = MessageDigest.getInstance(app.tracker.support.util.StringDecoder.decode("NHd3"));
            digest.update(data);
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int k = bytes[i];
            // Shifts a negative byte into 0..255, so -1 becomes 255 and prints ff, whereas
            // Integer.toHexString(-1) alone would give ffffffff.
            if (k < 0) {
                k += 256;
            }
            // Values below 0x10 print as a single hex digit, so the decoded prefix is written
            // first.
            if (k < 0x10) {
                hexString.append(app.tracker.support.util.StringDecoder.decode("SQ=="));
            }
            hexString.append(Integer.toHexString(k));
        }
        return hexString.toString();
    }

}
