package app.net.parse;

import android.content.Context;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import app.net.interceptor2.RequestInterceptor;
import app.net.metrics.Result2;
import okhttp3.Response;
import stream.InputReader;

/**
 * Reads an answer framed as a type byte, the payload's length, the payload's CRC32 (ints, big-endian),
 * then the payload. The payload's head goes to skipHeader and the rest to parse. A frame whose length or
 * CRC32 does not match gives status -3; a payload that can't be read gives -1.
 */
public abstract class ResponseParser<T> implements Parser<T> {
    private final Context context;
    private RequestInterceptor interceptor;

    public ResponseParser(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** The request this answer belongs to. */
    public final RequestInterceptor getInterceptor() {
        return interceptor;
    }

    @Override
    public void setRequest(RequestInterceptor request) {
        this.interceptor = request;
    }

    public abstract void skipHeader(InputReader reader);

    public abstract T parse(ByteBuffer buffer);

    @Override
    public Result2<T> parse(Response response) {
        byte[] body;
        try {
            body = response.body().bytes();
        } catch (IOException e) {
            return new Result2<>(-1, response.code(), e);
        }
        if (body.length < 9 || ByteBuffer.wrap(body).getInt(1) != body.length - 9) {
            return new Result2<>(-3, response.code());
        }
        CRC32 crc = new CRC32();
        crc.update(body, 9, body.length - 9);
        if (ByteBuffer.wrap(body).getInt(5) != (int) crc.getValue()) {
            return new Result2<>(-3, response.code());
        }
        ByteBuffer payload = ByteBuffer.wrap(body, 9, body.length - 9).slice();
        try {
            skipHeader(new InputReader(payload));
            return new Result2<>(parse(payload));
        } catch (RuntimeException e) {
            return new Result2<>(-1, response.code(), e);
        }
    }
}
