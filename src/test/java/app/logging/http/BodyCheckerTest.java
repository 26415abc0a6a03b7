package app.logging.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import okio.Buffer;

import org.junit.Test;

public class BodyCheckerTest {
    @Test
    public void textIsPrintableAndControlBytesAreNot() {
        assertTrue(BodyChecker.instance.isPrintable(new Buffer().writeUtf8("{\"code\": 1}\r\n\tok")));
        assertFalse(BodyChecker.instance.isPrintable(new Buffer().writeByte(0x01).writeUtf8("binary")));
    }
}
