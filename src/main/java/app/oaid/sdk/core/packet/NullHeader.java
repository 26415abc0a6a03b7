/*
 * Header with no bytes and length zero, so it adds only its length byte to an encoded id.
 */
package app.oaid.sdk.core.packet;

public final class NullHeader extends Header {

    @Override
    public void encode() {
        this.length = 0;
        this.bytes = new byte[0];
    }
}
