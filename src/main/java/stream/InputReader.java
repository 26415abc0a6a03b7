package stream;

import java.nio.ByteBuffer;

/** Reads the head of an answer's payload; what it reads is consumed from the buffer. */
public final class InputReader {
    public final ByteBuffer buffer;

    public InputReader(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public short readShort() {
        return buffer.getShort();
    }
}
