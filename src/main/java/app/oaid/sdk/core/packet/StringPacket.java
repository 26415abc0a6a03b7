/*
 * Payload of type 1 that carries a string as its UTF-8 bytes.
 */
package app.oaid.sdk.core.packet;

import java.io.UnsupportedEncodingException;

public final class StringPacket extends AbstractPacket {
    public final String value;

    public StringPacket(String value) {
        this.value = value;
    }

    @Override
    public void encode() throws UnsupportedEncodingException {
        this.type = 1;
        this.data = this.value.getBytes("UTF-8");
        // The length counts encoded bytes, not chars, so a string of one accented letter such as
        // "é" gives 2.
        this.length = (byte) this.data.length;
    }


}
