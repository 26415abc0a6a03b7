package app.cache.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import app.cache.report.ReportRecord;
import app.net.metrics.Result2;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** A report answer framed as version 7, length, CRC32 and the XORed zlib of a status table. */
public class ChecksumResponseParserTest {

    private final ReportRecord report = new ReportRecord();

    @Test
    public void framedStatusParses() throws Exception {
        Result2<Boolean> result = new ChecksumResponseParser(report).parse(response(frame(payload(0), 0)));

        assertTrue(result.data);
        assertEquals(200, result.httpCode);
        assertEquals(200, report.code);
    }

    @Test
    public void corruptFrameIsRefused() throws Exception {
        Result2<Boolean> result = new ChecksumResponseParser(report).parse(response(frame(payload(0), 1)));

        assertEquals(-3, result.status);
        assertNull(result.data);
    }

    /** A status table with the status in its second field, deflated and XORed with 0x7E. */
    private static byte[] payload(int status) throws Exception {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.startTable(2);
        builder.addInt(1, status, -1);
        builder.finish(builder.endTable());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(builder.sizedByteArray());
        }
        byte[] data = out.toByteArray();
        for (int i = 0; i < data.length; i++) {
            data[i] ^= 0x7E;
        }
        return data;
    }

    private static byte[] frame(byte[] data, int crcError) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return ByteBuffer.allocate(9 + data.length).put((byte) 7).putInt(data.length)
                .putInt((int) crc.getValue() ^ crcError).put(data).array();
    }

    private static Response response(byte[] body) {
        return new Response.Builder().request(new Request.Builder().url("http://localhost/report").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(body, MediaType.get("application/octet-stream"))).build();
    }
}
