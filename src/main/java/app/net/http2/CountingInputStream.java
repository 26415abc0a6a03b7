/*
 * Wraps an input stream and adds to count the number of bytes each read and skip call reports;
 * end-of-stream results add nothing.
 */
package app.net.http2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    public InputStream in;
    public long count = 0L;

    public CountingInputStream(InputStream stream) {
        super(stream);
        this.in = stream;
    }

    public int read() throws IOException {
        int read = this.in.read();
        // A -1 end-of-stream result is not a byte, so it leaves count unchanged.
        if (read != -1) {
            ++this.count;
        }
        return read;
    }

    public int read(byte[] b) throws IOException {
        int read = this.in.read(b);
        // Results of -1 or 0 add nothing, so count matches the bytes actually stored into b.
        if (read > 0) {
            this.count += (long)read;
        }
        return read;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int read = this.in.read(b, off, len);
        if (read > 0) {
            this.count += (long)read;
        }
        return read;
    }

    public long skip(long n) throws IOException {
        long skipped = this.in.skip(n);
        // skip may move past fewer than n bytes, and only the number it reports is added.
        this.count += skipped;
        return skipped;
    }
}
