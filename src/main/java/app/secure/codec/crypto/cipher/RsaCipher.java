/*
 * Encrypts text with an RSA public key given as Base64 X.509 text, decoded through Base642. The
 * text is cut into block-sized chunks, and each chunk is encrypted by its own doFinal and
 * appended, so the result is a concatenation of RSA blocks. Any failure is passed to
 * Adapter.report and yields null.
 */
package app.secure.codec.crypto.cipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.secure.codec.crypto.log.Adapter;

public class RsaCipher {

    /**
     * generate PublicKey by public key string
     * @param algorithm key algorithm
     * @param publicKeyText Base64 encoded X.509 public key
     * @return public key
     * @throws NoSuchAlgorithmException noSuchException
     * @throws InvalidKeySpecException  InvalidKeyException
     */
    public static PublicKey getPublicKey(String algorithm, String publicKeyText)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Base64 decode
        byte[] keyBytes = Base642.decode(publicKeyText);
        //public key
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
        return keyFactory.generatePublic(x509KeySpec);
    }

    /**
     * encrypt
     */
    public static byte[] encrypt(String mewContent, String publicKey) {
        byte[] data = null;
        ByteArrayOutputStream writer = null;
        try {
            // A malformed key string makes Base642.decode return null, building the key spec from
            // it then throws, and the catch below reports that.
            PublicKey pubKey = getPublicKey("RSA", publicKey);
            // RSA
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            byte[] plaintext = mewContent.getBytes("UTF-8");
            int blockSize = cipher.getBlockSize();
            writer = new ByteArrayOutputStream();
            // Encrypt data
            int j = 0;
            // Each chunk is the smaller of the remaining bytes and blockSize: for 250 bytes and a
            // block size of 117, the chunks are 117, 117 and 16. Empty content skips the loop and
            // gives an empty array.
            while ((plaintext.length - j) > 0) {
                writer.write(cipher.doFinal(plaintext,
                        j,
                        ((plaintext.length - j) < blockSize) ? (plaintext.length - j) : blockSize));
                j += blockSize;
            }
            data = writer.toByteArray();
        } catch (Exception e) {
            Adapter.report(e);
        } finally {
            if(writer != null){
                try {
                    writer.close();
                } catch (IOException e) {
                    Adapter.report(e);
                }
            }
        }
        return data;
    }


}
