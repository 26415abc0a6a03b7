/*
 * Base for header blocks whose encode sets length and bytes before they are read.
 */
package app.oaid.sdk.core.packet;

public abstract class Header {

    public byte length;

    public byte[] bytes;

    public abstract void encode();
}
