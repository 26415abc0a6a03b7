/*
 * Produces a hex digest string of a file's contents. hash returns null for a null, missing or
 * non-regular file, hashFile streams the bytes into a MessageDigest and returns null on any error,
 * and toHex formats the digest.
 */
package app.data.cache.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.tracker.support.util.StringDecoder;

public class FileHasher {

    public static String hash(final File file) {
        return ((file == null)) ?
                null:
                (!file.exists()) ?
                        null:
                        (!file.isFile()) ?
                            null:
                                hashFile(file);
    }

    private static String hashFile(final File file) {
        String hash = null;
        FileInputStream is = null;
        try {
            // The algorithm name is decoded at run time, and an unknown name throws, which is
            // caught below and yields null.
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode("NHd3"));
            is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int read = 0;
            // Reads 1024-byte chunks until read stops returning a positive count, and updating
            // only read bytes keeps stale buffer data out of a short final chunk.
            while((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            hash = toHex(md5sum);
        } catch (Exception e) {
            hash = null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {}
            }
        }
        return hash;
    }

    public static String toHex(final byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so adding 256 maps -1 to 255, which prints as "ff".
            int byt = bytes[i];
            if (byt < 0) {
                byt += 256;
            }
            if (byt < 16) {
                buffer.append(StringDecoder.decode("SQ=="));
            }
            buffer.append(Integer.toHexString(byt));
        }
        return buffer.toString();
    }


}
