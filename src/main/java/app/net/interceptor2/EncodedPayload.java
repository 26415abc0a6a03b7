package app.net.interceptor2;

/** A payload key as the config names it: the key's format version and its bytes. */
public final class EncodedPayload {
    public final byte version;
    public final byte[] key;

    public EncodedPayload(byte version, byte[] key) {
        this.version = version;
        this.key = key;
    }
}
