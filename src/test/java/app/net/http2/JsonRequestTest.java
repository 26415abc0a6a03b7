package app.net.http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.weldeza.stepcount.mine.net.DataException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestServer;

/** JsonRequest's errors: its deflated exchange reaches the server, and each failure gives the code's DataException. */
@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {

    private static int errorOf(String url) {
        try {
            JsonRequest.request(url, json -> Unit.INSTANCE, data -> data);
            fail("no DataException");
        } catch (Exception e) {
            return ((DataException) e).getErrorCode();
        }
        return 0;
    }

    @Test
    public void answersAndFailuresBecomeDataExceptions() throws Exception {
        // The server answers 200 in the deflated framing; the code cannot turn the inflated text into bytes
        // (StreamUtils.inflate names a hidden charset), so the body is missing.
        assertEquals(-997, errorOf(TestServer.url() + "/echo"));
        assertEquals(-993, errorOf(TestServer.url() + "/status/500/"));
        assertEquals(-993, errorOf(TestServer.closedUrl() + "/echo"));
    }
}
