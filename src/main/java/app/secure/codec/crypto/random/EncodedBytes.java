/*
 * Holds a byte array reference, not a copy, and renders it as unpadded single-line Base64.
 */
package app.secure.codec.crypto.random;

public class EncodedBytes {
    public final byte[] bytes;

    public EncodedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String toBase64() {
        return ByteUtils.toBase64(bytes);
    }
}
