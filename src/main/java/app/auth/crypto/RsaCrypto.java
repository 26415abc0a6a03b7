/*
 * Wraps RSA with a Base64, X.509-encoded public key for both directions, serving RequestSigner's
 * signing and verification. Every failure, including a null key, bad Base64 or a cipher error, is
 * reported as null rather than thrown.
 */
package app.auth.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.tracker.support.util.StringDecoder;

public class RsaCrypto {

    static {
        StringDecoder.decode("");
    }

    public static String encrypt(String rawString, String publicKeyString) {

        if (publicKeyString != null) {

            try {

                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));

                byte[] encodedPublicKey = Base64.decode(publicKeyString, Base64.DEFAULT);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory
                        .generatePublic(new X509EncodedKeySpec(encodedPublicKey));

                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                // The string uses the platform default charset and goes through one doFinal call,
                // so it must fit in a single RSA block or null results; NO_WRAP keeps the output
                // on one line.
                byte[] encodedBytes = cipher.doFinal(rawString.getBytes());
                return Base64.encodeToString(encodedBytes, Base64.NO_WRAP);
            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }

    public static String decrypt(String rawString, String publicKeyString) {

        if (publicKeyString != null) {

            try {
                // Base64.DEFAULT accepts line breaks in the input, and the result is decoded with
                // the named charset rather than the platform default.
                byte[] encodedBytes = Base64.decode(rawString, Base64.DEFAULT);

                // obtain public key.
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                byte[] encodedPublicKey = Base64.decode(publicKeyString, Base64.DEFAULT);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory
                        .generatePublic(new X509EncodedKeySpec(encodedPublicKey));

                // decrypt
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] decodedBytes = cipher.doFinal(encodedBytes);

                return new String(decodedBytes, StringDecoder.decode(""));
            } catch (Exception e) {
                return null;
            }

        }
        return null;
    }
}
