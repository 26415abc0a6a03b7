/*
 * Reads an input stream to its end and returns the bytes as they are, gunzipped, raw-inflated and
 * joined as text, or unpacked from a length-prefixed, CRC-checked, XOR-masked frame. Each method
 * catches every exception and returns null, so callers must null-check and cannot tell a truncated
 * stream from corrupt data. readBytes and readEncoded leave the given stream open, while gunzip
 * and inflate close it through their wrappers.
 */
package app.net.http2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.util.io.IoUtils;
import app.tracker.support.util.StringDecoder;

public class StreamUtils {
    public static byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            try {
                // available() is only a capacity hint; the loop reads until read returns -1 or 0,
                // so a read that returns 0 before the end stops it early.
                byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
                byte[] buffer = new byte[8000];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArrayOutputStream.flush();
                return byteArrayOutputStream.toByteArray();
            } catch (Exception e) {
                return null;
            }
        } finally {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    public static byte[] gunzip(InputStream inputStream) {
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // The constructor reads the gzip header, so input that is not gzip fails here and the
            // method returns null.
            gzipInputStream = new GZIPInputStream(inputStream);
            // GZIPInputStream.available reports 1 until the end, so the buffer starts tiny and
            // grows as data is written.
            byteArrayOutputStream = new ByteArrayOutputStream(gzipInputStream.available());
            byte[] buffer = new byte[1024];
            while (true) {
                int read = gzipInputStream.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly(gzipInputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    public static byte[] inflate(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // raw deflate data without a zlib header
            inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
            // InputStreamReader decodes with the platform default charset and readLine drops line
            // terminators, so inflated text "a\r\nb" comes back as the bytes of "ab", encoded
            // again with the decoded charset name.
            bufferedReader = new BufferedReader(new InputStreamReader(inflaterInputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            return sb.toString().getBytes(StringDecoder.decode(""));
        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly(inflaterInputStream);
            IoUtils.closeQuietly(bufferedReader);
        }
    }

    // Reads the frame AgreementProvider.encode(cmd, 94) writes: command byte, length, CRC32 of the masked
    // data, then the data masked with the key; null when the frame is short or its CRC does not match.
    public static byte[] readEncoded(InputStream inputStream) {
        try {
            DataInputStream in = new DataInputStream(inputStream);
            // Skips the leading command byte without checking it.
            in.readUnsignedByte();
            // Big-endian length; a negative value throws NegativeArraySizeException and a value
            // past the end of the stream makes readFully throw EOFException, both giving null.
            int length = in.readInt();
            int crc = in.readInt();
            byte[] data = new byte[length];
            in.readFully(data);
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            // getValue returns the checksum as an unsigned long and the int cast keeps its low 32
            // bits, so 4294967295L becomes -1 and matches a stored -1.
            if ((int) crc32.getValue() != crc) {
                return null;
            }
            for (int i = 0; i < length; i++) {
                // XOR with the same key undoes the mask, e.g. 0x1F ^ 94 gives 0x41.
                data[i] ^= 94;
            }
            return data;
        } catch (Exception e) {
            return null;
        }
    }
}
