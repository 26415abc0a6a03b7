package app.cache.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/** A versioned asset: a downloaded copy newer than the bundled one wins, if its CRC holds. */
@RunWith(RobolectricTestRunner.class)
public class VersionedAssetLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] payload = "rules of version 7".getBytes(StandardCharsets.UTF_8);

    @Test
    public void newerFileIsLoaded() throws Exception {
        writeFile("rules.bin", 7, crc(payload));

        assertEquals(ByteBuffer.wrap(payload), VersionedAssetLoader.load(context, "rules.bin"));
    }

    @Test
    public void fileWithWrongChecksumIsRefused() throws Exception {
        writeFile("rules.bin", 7, crc(payload) ^ 1);

        assertNull(VersionedAssetLoader.load(context, "rules.bin"));
    }

    private static long crc(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    /** Marker 2, version, then size, CRC32 as two shorts and the raw deflate data. */
    private void writeFile(String name, int version, long crc) throws Exception {
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated, new Deflater(9, true))) {
            out.write(payload);
        }
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(context.getFileStreamPath(name)))) {
            out.write(2);
            out.writeInt(version);
            out.writeShort(payload.length);
            out.writeShort((int) (crc >>> 16));
            out.writeShort((int) crc);
            out.write(deflated.toByteArray());
        }
    }
}
