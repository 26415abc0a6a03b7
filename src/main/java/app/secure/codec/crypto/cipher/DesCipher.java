/*
 * Encrypts and decrypts with Triple-DES in CBC mode with PKCS5 padding; the string methods wrap
 * the byte methods and convert through Base642. Each byte method builds the key from the
 * password's bytes and the IV from IvUtil.generateIv, so decrypting needs the same password, iv
 * string and transformation that were used to encrypt.
 */
package app.secure.codec.crypto.cipher;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
    /**
     * cipher transformation
     */
    public static String transformation = "DESede/CBC/PKCS5Padding";

    /**
     * Encryption DESede
     *
     * @param password
     * @param text
     * @return base64
     */
    public static String encryptToBase64(String password, String text, String iv) {
        String base64;
        try {
            // Uses the platform default charset, and decryptFromBase64 turns bytes back with the
            // same default, so both ends must share it.
            byte[] rawsBytes = text.getBytes();
            byte[] encoded = encryptBytes(password, rawsBytes, iv);
            base64 = Base642.encode(encoded);
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
        return base64;
    }

    /**
     * encrypt DESede
     *
     * @param password
     * @param rawsBytes
     * @return encryption bytes
     */
    public static byte[] encryptBytes(String password, byte[] rawsBytes, String iv) {
        byte[] encoded;
        try {
            SecretKeySpec skeyspec = new
                    SecretKeySpec(password.getBytes(),"DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            // The DESede block size is 8, so the IV is 8 bytes; when TextUtils finds the iv string
            // empty, IvUtil builds one from a random double, and a later decrypt cannot reproduce
            // that IV.
            IvParameterSpec ivParent = new IvParameterSpec(IvUtil.generateIv(cipher, iv));
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec, ivParent);
            encoded = cipher.doFinal(rawsBytes);
        } catch (Exception e) {
            throw new IllegalStateException("Encryption failed", e);
        }
        return encoded;
    }

    /** DESede
     * decryptFromBase64
     * @param password
     * @param encoded
     * @return
     */
    public static String decryptFromBase64(String password, String encoded, String iv){
        String clear;
        try{
            // Base642.decode returns null for malformed text, and that null fails inside
            // decryptBytes and surfaces as the IllegalStateException below.
            byte[] encrypted = decryptBytes(password, Base642.decode(encoded), iv);
            clear = new String(encrypted);
        }catch (Exception e){
            throw new IllegalStateException("Decryption failed", e);
        }
        return clear;
    }

    /**
     * decryptBytes
     *
     * @param password
     * @param rawsBytes
     * @return bytes
     */
    public static byte[] decryptBytes(String password, byte[] rawsBytes, String iv){
        byte[] encoded ;
        try{
            SecretKeySpec skeyspec = new
                    SecretKeySpec(password.getBytes(),"DESede");
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivParent = new IvParameterSpec(IvUtil.generateIv(cipher, iv));
            cipher.init(Cipher.DECRYPT_MODE, skeyspec, ivParent);
            encoded = cipher.doFinal(rawsBytes);
        }catch (Exception e){
            throw new IllegalStateException("Decryption failed", e);
        }
        return encoded;
    }
}
