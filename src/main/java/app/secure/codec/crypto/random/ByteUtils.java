/*
 * Byte helpers: random byte arrays from one lazily created shared SecureRandom, unpadded
 * single-line Base64, little-endian conversion of primitives to byte arrays, and concatenation of
 * arrays.
 */
package app.secure.codec.crypto.random;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public class ByteUtils {

    static {
        "0123456789ABCDEF".toCharArray();
    }

    public static byte[] randomFourBytes() {
        byte[] bytes = new byte[4];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }

    public static byte[] randomTwoBytes() {
        byte[] bytes = new byte[2];
        getSecureRandom().nextBytes(bytes);
        return bytes;
    }


    public static String toBase64(byte[] bytes){
        // NO_PADDING drops the trailing '=' and NO_WRAP drops line breaks, so four bytes give 6
        // characters instead of 8.
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static volatile SecureRandom secureRandom;
    public static SecureRandom getSecureRandom() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // instance, and the second check inside the lock keeps two threads from each creating one.
        if(secureRandom != null) return secureRandom;
        synchronized (ByteUtils.class) {
            if(secureRandom == null) {
                secureRandom = new SecureRandom();
            }
        }
        return secureRandom;
    }


    /**
     * wraps a single byte in an array
     * @param n0
     * @return
     */
    public static byte[] fromByte(byte n0) {
        byte[] results = new byte[] {
                n0,
        };
        return results;
    }

    /**
     * converts a short into 2 bytes, low byte first
     */
    public static byte[] fromShort(short n0) {
        // Low byte first, so 0x1234 becomes {0x34, 0x12}.
        byte[] results = new byte[] {
                (byte) n0,
                (byte)(n0 >> 8),
        };
        return results;
    }

    /**
     * takes the low byte of each of the two chars
     * @param n0
     * @param n1
     * @return
     */
    public static byte[] fromChars(char n0, char n1) {
        // The high byte of each char is dropped, so char 0x0141 gives 0x41.
        byte[] results = new byte[] {
                (byte)(n0 & 0xFF),
                (byte)(n1 & 0xFF),
        };
        return results;
    }

    /**
     * converts a long into 8 bytes, low byte first
     * @param v
     */
    public static byte[] fromLong(long v) {
        byte[] byteArray = new byte[] {
                (byte)v,
                (byte)(v >> 8),
                (byte)(v >> 16),
                (byte)(v >> 24),
                (byte)(v >> 32),
                (byte)(v >> 40),
                (byte)(v >> 48),
                (byte)(v >> 56),
        };
        return byteArray;
    }


    static public byte[] concat(byte[]... bytes) {
        int len = 0;
        // A null element throws NullPointerException here; with no arguments the loop below never
        // runs and null is returned.
        for (byte[] b : bytes) len += b.length;
        byte[] result = null;
        int offset = 0;
        for (byte[] b : bytes) {
            if (result == null) {
                // The first array is copied into a buffer that already has the total length, and
                // later arrays fill in after it: {1,2} and {3} give {1,2,3}.
                result = Arrays.copyOf(b, len);
                offset = b.length;
            } else {
                System.arraycopy(b, 0, result, offset, b.length);
                offset += b.length;
            }
        }
        return result;
    }
}
