/*
 * Builds an identifier byte array by encoding a payload and a header and joining fixed-size fields
 * in a set order. The order is version, a two-char tag, an eight-byte value, two random bytes, and
 * payload type, length and data. Then come a two-byte value, two more random bytes, header length
 * and bytes, and four random bytes. The random fields make repeated calls with the same inputs
 * produce different arrays.
 */
package app.oaid.sdk.core.packet;

import app.secure.codec.crypto.random.ByteUtils;
import app.secure.codec.crypto.random.EncodedBytes;

import java.io.UnsupportedEncodingException;

public class IdEncoder extends EncodedBytes {

    public IdEncoder(byte[] encodedBytes) {
        super(encodedBytes);
    }

    /**
     * Any exception during encoding yields null instead of being thrown, so callers must handle a
     * null result.
     */
    public static IdEncoder createDefault() {
        try {
            StringPacket payload = new StringPacket("");
            NullHeader header = new NullHeader();
            return encode("EX", 0L, payload, (short) 0, header);
        } catch (Exception e) {
            return null;
        }
    }

    public static IdEncoder encode(String tag, long vasd, AbstractPacket payload, short verd,
        Header header) throws UnsupportedEncodingException {
        byte[] encVersion = ByteUtils.fromByte((byte) 1);

        assert encVersion.length == 1;

        // Only the first two chars of tag are used; a tag shorter than two chars throws
        // StringIndexOutOfBoundsException.
        byte[] encTag = ByteUtils.fromChars(tag.charAt(0), tag.charAt(1));

        assert encTag.length == 2;

        byte[] encVasd = ByteUtils.fromLong(vasd);

        assert encVasd.length == 8;

        byte[] encRev = ByteUtils.randomTwoBytes();

        assert encRev.length == 2;

        // encode must run before type, length and data are read below, since only encode sets
        // them.
        payload.encode();

        byte[] encPayloadType = ByteUtils.fromByte(payload.type);

        assert encPayloadType.length == 1;

        byte[] encPayloadLen = ByteUtils.fromByte(payload.length);

        assert encPayloadLen.length == 1;

        byte[] encPayload = payload.data.clone();

        // Masking with 255 reads the signed length byte as unsigned, so a stored byte of -56
        // compares as 200.
        assert encPayload.length == (payload.length & 255);

        byte[] encVerd = ByteUtils.fromShort(verd);

        assert encVerd.length == 2;

        byte[] encRev2 = ByteUtils.randomTwoBytes();

        assert encRev2.length == 2;

        header.encode();

        byte[] encHeaderLen = ByteUtils.fromByte(header.length);

        assert encHeaderLen.length == 1;

        byte[] encHeader = header.bytes.clone();

        assert encHeader.length == (header.length & 255);

        byte[] encSalt = ByteUtils.randomFourBytes();

        assert encSalt.length == 4;

        // The fixed fields total 24 bytes plus payload and header data; createDefault's empty
        // string payload and null header give exactly 24 bytes.
        byte[] idValue = ByteUtils.concat(encVersion, encTag, encVasd, encRev, encPayloadType,
            encPayloadLen, encPayload, encVerd, encRev2, encHeaderLen, encHeader, encSalt);

        return new IdEncoder(idValue);
    }

}
