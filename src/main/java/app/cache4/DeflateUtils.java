package app.cache4;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** zlib deflate of a byte array, for the engine's event parameters and batches. */
public final class DeflateUtils {
    private DeflateUtils() {
    }

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
