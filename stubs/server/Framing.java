package server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * The server side of the bodies app.net.http2.HttpClient sends and reads: 0 plain; 1 raw deflate (the request
 * with a 2-byte length in front); 2 a frame of command byte, length, CRC32 of the data masked with 94, then the
 * masked data.
 */
final class Framing {
    static final int KEY = 94;

    /** Which of the three a request body is. */
    static int detect(byte[] body) {
        if (body.length >= 9) {
            ByteBuffer frame = ByteBuffer.wrap(body);
            if (frame.getInt(1) == body.length - 9 && frame.getInt(5) == crc(body, 9, body.length - 9)) {
                return 2;
            }
        }
        if (body.length >= 2 && (((body[0] & 0xff) << 8) | (body[1] & 0xff)) == body.length - 2) {
            return 1;
        }
        return 0;
    }

    static byte[] decode(int framing, byte[] body) throws IOException {
        switch (framing) {
            case 1:
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InflaterInputStream in = new InflaterInputStream(
                        new ByteArrayInputStream(body, 2, body.length - 2), new Inflater(true))) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                return out.toByteArray();
            case 2:
                byte[] data = new byte[body.length - 9];
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (body[9 + i] ^ KEY);
                }
                return data;
            default:
                return body;
        }
    }

    /** An answer in the framing of the request: 1 is raw deflate without the length, 2 a frame with command 5. */
    static byte[] encode(int framing, byte[] plain) {
        if (framing == 1) {
            Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
            deflater.setInput(plain);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            deflater.end();
            return out.toByteArray();
        }
        if (framing == 2) {
            ByteBuffer frame = ByteBuffer.allocate(9 + plain.length);
            frame.put((byte) 5).putInt(plain.length).putInt(0);
            for (byte b : plain) {
                frame.put((byte) (b ^ KEY));
            }
            byte[] bytes = frame.array();
            ByteBuffer.wrap(bytes).putInt(5, crc(bytes, 9, plain.length));
            return bytes;
        }
        return plain;
    }

    static int crc(byte[] bytes, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(bytes, offset, length);
        return (int) crc.getValue();
    }
}
