/*
 * A transformer that copies each response's body as text and passes it to readBody. It returns the
 * same response so that later stages can still read the body. Subclasses still supply
 * transformRequest.
 */
package app.net.http3;

import java.io.IOException;
import java.nio.charset.Charset;

import app.net.http.callback.Transformer;
import app.tracker.support.util.StringDecoder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public abstract class ResponseBodyReader implements Transformer<Request, Response> {

    /**
     * The returned string is ignored by transformResponse.
     */
    public abstract String readBody(String body);

    @Override
    public Response transformResponse(Response response) {
        Buffer buffer = null;
        if (response == null) {
            // A null response still calls readBody, with null, and passes null on.
            readBody(null);
            return null;
        }

        ResponseBody resBody = response.body();
        BufferedSource source = resBody.source();
        try {
            // Long.MAX_VALUE asks the source to buffer the body up to its end before the copy is
            // read.
            source.request(Long.MAX_VALUE);

            buffer = source.buffer();
            // Reads a copy so the response body stays readable.
            Buffer clone = buffer.clone();
            String bodyStr = clone.readString(Charset.forName(StringDecoder.decode("")));

            readBody(bodyStr);
        } catch (IOException e) {
            // The IOException leaves unchecked, since transformResponse declares no checked
            // exceptions.
            throw rethrow(e);
        } finally {
            if (null != buffer) {
                buffer.close();
            }
        }

        return response;
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }

}
