package app.cache4;

import java.nio.charset.StandardCharsets;

/**
 * The decoder of the byte-array hidden strings. The project's hidden strings stay hidden: decode
 * decodes nothing and gives the bytes as they are, read as text.
 */
public final class NibbleSwapper {

    public static String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
