package app.locator;

import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.tracker.support.util.StringDecoder;

public class PayloadCipher {


    public static byte[] encryptPayload(byte[] bytes, String passhWord) {
        byte[] salt = newSalt();
        SecretKey key = deriveKey(salt, passhWord, StringDecoder.decode(""));
        if (key == null){
            return null;
        }

        String result = encrypt(bytes, key, salt);
        if (TextUtils.isEmpty(result)){
            return null;
        }

        return result.getBytes();
    }


    public static String encrypt(byte[] raw, SecretKey key, byte[] salt) {
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            byte[] iv = randomBytes(cipher.getBlockSize());

            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encryptedBytes = cipher.doFinal(raw);
            String encodedIv = encodeBase64(iv);
            if (TextUtils.isEmpty(encodedIv)){
                return null;
            }

            String encodedBytes = encodeBase64(encryptedBytes);
            if (TextUtils.isEmpty(encodedBytes)){
                return null;
            }

            if (salt != null){
                String saltStr = encodeBase64(salt);
                if (TextUtils.isEmpty(saltStr)){
                    return null;
                }

                return String.format(StringDecoder.decode(""), saltStr, StringDecoder.decode(""), encodedIv, StringDecoder.decode(""), encodedBytes);
            }else {
                return  String.format(StringDecoder.decode(""),encodedIv,StringDecoder.decode(""),encodedBytes);
            }


        }catch (Exception e){

        }
        return  null;
    }

    public static byte[] emptyBytes(){
        return new byte[]{};
    }

    public static String encodeBase64(byte[] data){
        if (data == null){
            return null;
        }

        try {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }catch (Exception e){
            return  null;
        }
    }

    public static byte[] randomBytes(int count){
        byte[] data = new byte[count];
        SecureRandom random = new SecureRandom();
        random.nextBytes(data);

        return  data;
    }

    public static byte[] decryptPayload(String raw, String password){
        String[] fields = raw.split(StringDecoder.decode(""));
        if (fields.length != 3){
            return null;
        }

        byte[] salt = decodeBase64(fields[0]);
        if (salt == null){
            return  null;
        }

        byte[] iv = decodeBase64(fields[1]);
        if (iv == null){
            return  null;
        }

        byte[] encrypted = decodeBase64(fields[2]);
        if (encrypted == null){
            return  null;
        }

        SecretKey key = deriveKey(salt, password, StringDecoder.decode(""));
        if (key == null){
            return null;
        }

        return decrypt(encrypted, key, iv);
    }

    public static byte[] decodeBase64(String raw){
        if (TextUtils.isEmpty(raw)){
            return null;
        }

        try {
            return Base64.decode(raw, Base64.NO_WRAP);
        }catch (Exception e){
            return null;
        }
    }

    public static byte[] decrypt(byte[] encrypted, SecretKey key, byte[] iv){
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

            return cipher.doFinal(encrypted);
        }catch (Exception e){

        }
        return null;
    }

    public static SecretKey deriveKey(byte[] salt, String password, String def){
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            byte[] encoded = factory.generateSecret(spec).getEncoded();
            return new SecretKeySpec(encoded, def);
        }catch (Throwable throwable){

        }
        return  null;
    }

    public static byte[] newSalt(){
        byte[] salt = new byte[8];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        return salt;
    }
}
