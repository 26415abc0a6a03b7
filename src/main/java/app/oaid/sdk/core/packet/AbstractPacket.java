/*
 * Base for payloads: encode sets type, length and data, which IdEncoder reads afterwards.
 */
package app.oaid.sdk.core.packet;

import java.io.UnsupportedEncodingException;

public abstract class AbstractPacket {

    public byte type;

    public byte length;

    public byte[] data;

    public abstract void encode() throws UnsupportedEncodingException;

}
