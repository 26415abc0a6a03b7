/*
 * Payload of type 2 with no data bytes, so its length is zero.
 */
package app.oaid.sdk.core.packet;

public final class EmptyPacket extends AbstractPacket {

    @Override
    public void encode() {
        this.type = 2;
        this.data = new byte[0];
        this.length = (byte) data.length;
    }

}
