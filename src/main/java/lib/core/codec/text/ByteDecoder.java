package lib.core.codec.text;

import java.nio.charset.StandardCharsets;

/**
 * Reads the project's hidden byte strings. The hidden strings stay hidden: decode turns the bytes into text as
 * they are given and decodes nothing.
 */
public final class ByteDecoder {
    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
