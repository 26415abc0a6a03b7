/*
 * Turns an HTTP response whose body is framed by a version byte, a length and a CRC32 into a
 * Boolean result. parse records the HTTP code on the ReportRecord and checks the framing. Only a
 * payload that passes every check goes to parseBytes, which reads it through
 * XorInflaterInputStream with key 0x7E and then reads a StatusTable from the resulting bytes. A
 * failed check or a read error leaves the default result of -3 with the HTTP code.
 */
package app.cache.net;

import android.annotation.SuppressLint;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import app.cache.report.ReportRecord;
import app.binary.table.StatusTable;
import app.util.io.IoUtils;
import app.net.metrics.Result2;
import app.net.parse.BaseParser;

@SuppressLint("LongLogTag")
public class ChecksumResponseParser extends BaseParser<Boolean> {

    public final ReportRecord eventReport;

    public ChecksumResponseParser(ReportRecord eventReport) {
        this.eventReport = eventReport;
    }

    @Override
    public Result2<Boolean> parse(Response res) {
        int httpCode = res.code();
        eventReport.recordCode(httpCode);

        // This default is returned when the version, length or checksum check fails or reading
        // throws.
        Result2<Boolean> result = new Result2<>(-3, httpCode);

        ResponseBody body = res.body();
        BufferedSource src = body.source();
        try {
            // Layout: version byte, payload length, CRC32 of the payload, payload
            byte version = src.readByte();
            if (version == 0x07) {
                int size = src.readInt();
                // The stored CRC is read as a signed int and masked so it can match
                // CRC32.getValue, which is unsigned. For example, 0xFFFFFFFF becomes 4294967295
                // rather than -1.
                long mark = src.readByteString(4).asByteBuffer().getInt() & 0xFFFFFFFFL;

                // All remaining bytes are read, so any bytes after the payload make the length
                // check fail.
                byte[] data = src.readByteString().toByteArray();
                if (data.length == size) {
                    CRC32 crc32 = new CRC32();
                    crc32.update(data);

                    if (crc32.getValue() == mark) {
                        result = parseBytes(data);
                        // parseBytes builds its result without the HTTP code, so the code is
                        // copied in here.
                        result.httpCode = httpCode;
                    }
                }
            }
        } catch (IOException ignored) {
        } finally {
            IoUtils.closeQuietly((OutputStream) null);
            IoUtils.closeQuietly(src);
        }

        return result;
    }

    public final Result2<Boolean> parseBytes(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        XorInflaterInputStream xin = new XorInflaterInputStream(in, (byte) 0x7E);
        try {
            byte[] bytes = IoUtils.readAll(xin);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            StatusTable status = StatusTable.getRootAs(buffer);
            // The result is true only when int slot 6 of the status table is zero.
            return new Result2<>(status.getIntSlot6() == 0);
        } catch (Exception ignored) {
            // Any exception while reading or decoding yields -3 instead of propagating.
            return new Result2<>(-3);
        } finally {
            IoUtils.closeQuietly(xin);
        }
    }

}
