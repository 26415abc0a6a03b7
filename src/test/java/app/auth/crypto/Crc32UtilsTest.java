package app.auth.crypto;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The CRC the request signature is built from: CRC-32 of the bytes, -1 when there are none. */
public class Crc32UtilsTest {

    @Test
    public void crcOfTheCheckStringAndOfNothing() {
        assertEquals(0xCBF43926L, Crc32Utils.crc32("123456789".getBytes(StandardCharsets.US_ASCII)));
        assertEquals(-1L, Crc32Utils.crc32(null));
    }
}
