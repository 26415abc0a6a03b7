/*
 * Creates and checks digital signatures with the key and signature algorithms named by the two
 * decoded constants. The String overloads reject null or empty arguments, turn the text into bytes
 * with the given charset, Base64-decode the keys and signature, and hand off to the byte-array
 * overloads. Those build the key, run a fresh Signature object and return its result, which the
 * String sign then Base64-encodes. Checked security exceptions are rethrown unchecked, so callers
 * only see IllegalArgumentException or IllegalStateException.
 */
package app.net.http2;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import app.tracker.support.util.StringDecoder;
import android.util.Base64;

public class RsaSignatureUtils {
    /**
     * Passed to KeyFactory.getInstance for both public and private keys; a name the platform does
     * not support makes every call fail with IllegalArgumentException.
     */
    public static final String KEY_ALGORITHM = StringDecoder.decode("");
    public static final String SIGNATURE_ALGORITHM = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static String sign(String orgData, Charset charset, String base64PrivateKey) {
        // equalsIgnoreCase against "" is only an emptiness test, so a string of spaces passes and
        // is signed.
        if (orgData == null || "".equalsIgnoreCase(orgData)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            if (base64PrivateKey == null || "".equalsIgnoreCase(base64PrivateKey)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            // Key text is read with Base64.DEFAULT and the signature written with NO_WRAP, giving
            // one unbroken line; malformed Base64 key text makes Base64.decode throw
            // IllegalArgumentException.
            return Base64.encodeToString(sign(orgData.getBytes(charset), Base64.decode(base64PrivateKey, Base64.DEFAULT)), Base64.NO_WRAP);
        }
    }

    public static boolean verify(String orgData, Charset charset, String base64PublicKey, String base64Signature) {
        if (orgData == null || "".equalsIgnoreCase(orgData)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (charset == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (base64PublicKey == null || "".equalsIgnoreCase(base64PublicKey)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            if (base64Signature == null || "".equalsIgnoreCase(base64Signature)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            // A well-formed signature that does not match the data yields false rather than an
            // exception.
            return verify(orgData.getBytes(charset), Base64.decode(base64PublicKey, Base64.DEFAULT), Base64.decode(base64Signature, Base64.DEFAULT));
        }
    }

    public static boolean verify(byte[] orgData, byte[] publicKey, byte[] signature) {
        if (orgData == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (publicKey == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            if (signature == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            try {
                // The public key must be DER-encoded X.509 SubjectPublicKeyInfo bytes; anything
                // else fails in generatePublic with InvalidKeySpecException.
                X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
                PublicKey publicK = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(x509EncodedKeySpec);
                // A new Signature instance per call keeps calls from different threads from
                // sharing state.
                Signature signatureChecker = Signature.getInstance(SIGNATURE_ALGORITHM);
                signatureChecker.initVerify(publicK);
                signatureChecker.update(orgData);
                return signatureChecker.verify(signature);
            } catch (NoSuchAlgorithmException e) {
                // Unknown algorithm names and unusable keys are reported as caller errors; only a
                // SignatureException from the engine becomes IllegalStateException.
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeySpecException e) {
                throw new IllegalArgumentException(e);
            } catch (SignatureException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static byte[] sign(byte[] orgData, byte[] privateKey) {
        if (orgData == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (privateKey == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            try {
                // The private key must be DER-encoded PKCS#8 bytes, or generatePrivate throws
                // InvalidKeySpecException, reported as IllegalArgumentException.
                PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey);
                PrivateKey privateKey2 = KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(pkcs8EncodedKeySpec);
                Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
                signature.initSign(privateKey2);
                signature.update(orgData);
                // Raw signature bytes; only the String overload of sign Base64-encodes them.
                return signature.sign();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeyException e) {
                throw new IllegalArgumentException(e);
            } catch (InvalidKeySpecException e) {
                throw new IllegalArgumentException(e);
            } catch (SignatureException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
