/*
 * Converts whole byte arrays to and from the gzip format in memory, reading and writing in
 * 4096-byte chunks. Each method opens its streams inside try and closes them in finally,
 * swallowing close errors so that only a read or write failure escapes as IOException.
 */
package app.secure.codec.crypto.cipher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtil {

    /**
     * decompression
     */
    public static byte[] decompress(byte[] bytes) throws IOException {
        int BUFFER = 1024 * 4;
        ByteArrayInputStream bais = null;
        GZIPInputStream gzip = null;
        ByteArrayOutputStream baos = null;
        try {
            // byte to stream
            bais = new ByteArrayInputStream(bytes);
            // The constructor reads the gzip header at once, so input that is not gzip fails here,
            // before baos is created.
            gzip = new GZIPInputStream(bais);
            byte[] buf = new byte[BUFFER];

            // decompression
            int num = -1;
            baos = new ByteArrayOutputStream();
            while ((num = gzip.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }
            buf = baos.toByteArray();
            baos.flush();
            return buf;
        } finally {
            try {
                // When construction failed, baos and gzip are still null, and the
                // NullPointerException from close lands in the empty catch, so the original
                // IOException still propagates.
                baos.close();
            } catch (Exception e) {
            }
            try {
                gzip.close();
            } catch (Exception e) {
            }
            try {
                bais.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * compression
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            // byte to stream
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            byte[] buf = new byte[4096];
            // compression
            int num = -1;
            while ((num = bais.read(buf)) != -1) {
                gzip.write(buf, 0, num);
            }
            // finish writes the gzip trailer into baos, which must happen before toByteArray or
            // the returned stream would end without its trailer; empty input still yields a header
            // and a trailer.
            gzip.flush();
            gzip.finish();
            buf = baos.toByteArray();
            return buf;
        } finally {
            if (bais != null) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                }
            }
        }
    }

}
