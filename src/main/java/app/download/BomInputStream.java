package app.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/** A stream that can drop a leading UTF-8 byte order mark. */
public final class BomInputStream extends PushbackInputStream {

    public BomInputStream(InputStream in) {
        super(in, 3);
    }

    /** Reads past a UTF-8 byte order mark, or leaves the stream as it was. */
    public void skipBom() throws IOException {
        byte[] head = new byte[3];
        int n = read(head, 0, 3);
        boolean bom = n == 3 && (head[0] & 0xff) == 0xEF && (head[1] & 0xff) == 0xBB && (head[2] & 0xff) == 0xBF;
        if (!bom && n > 0) {
            unread(head, 0, n);
        }
    }
}
