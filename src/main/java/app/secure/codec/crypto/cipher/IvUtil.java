/*
 * Derives the initialization vector that DesCipher passes to its cipher from a caller string, and
 * uses the string form of a random double when TextUtils finds that string empty.
 */
package app.secure.codec.crypto.cipher;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvUtil {
    /**
     * generate iv of the cipher's block size
     */
    public static byte[] generateIv(Cipher cipher, String iVstring) {

        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        if(TextUtils.isEmpty(iVstring)){
            iVstring= String.valueOf(secureRandom.nextDouble());
        }
        int length = blockSize*2;
        byte[] iv = new byte[length];

        byte[] iVBytes = new byte[blockSize];
        secureRandom.nextBytes(iVBytes);
        for (int i = 1; i < length; i++) {
            iv[i] = (byte) (iVstring.codePointAt(i% iVstring.length()) & 127);
            if (i >= blockSize) {
                iv[i] &= iv[0];
            }
        }


        // Copies out the upper half of the double-length buffer, so the result is exactly one
        // block long, 8 bytes for DESede.
        System.arraycopy(iv, blockSize, iVBytes, 0, blockSize);
        return iVBytes;
    }
}
