package app.net.http2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import lib.ui.core.common.IoUtils;
import app.tracker.support.util.StringDecoder;

public class StreamUtils {
    public static byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            try {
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
            gzipInputStream = new GZIPInputStream(inputStream);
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
}
