package app.cache.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

/** Reads zlib data whose every byte was XORed with a key: undoes the XOR, then inflates. */
public class XorInflaterInputStream extends InflaterInputStream {

    public XorInflaterInputStream(InputStream in, byte key) {
        super(new XorInputStream(in, key));
    }

    public static final class XorInputStream extends FilterInputStream {
        public final byte key;

        public XorInputStream(InputStream in, byte key) {
            super(in);
            this.key = key;
        }

        @Override
        public int read() throws IOException {
            int b = super.read();
            return b < 0 ? b : (b ^ key) & 0xFF;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int n = super.read(buffer, offset, length);
            for (int i = 0; i < n; i++) {
                buffer[offset + i] ^= key;
            }
            return n;
        }
    }
}
