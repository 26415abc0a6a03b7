package app.cache4;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    // The digest of data by the named algorithm, or null when the algorithm is unknown
    public static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException | IllegalArgumentException e) {
            return null;
        }
    }
}
