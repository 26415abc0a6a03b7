package app.net.http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestServer;

/** HttpClient's framings against the replacement server, and its result codes. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private static JsonObject echoed(HttpClient.HttpResponse response) {
        return JsonParser.parseString(new String(response.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void plainAndMaskedBodiesGoAndComeBack() {
        byte[] body = "{\"page\":2}".getBytes(StandardCharsets.UTF_8);
        HttpClient.HttpResponse plain = HttpClient.getInstance().request(TestServer.url() + "/echo", body, 0, null);
        assertEquals(0, plain.result);
        assertEquals(2, echoed(plain).getAsJsonObject("body").get("page").getAsInt());

        HttpClient.HttpResponse masked = HttpClient.getInstance().request(TestServer.url() + "/echo", body, 2, null);
        assertEquals(0, masked.result);
        assertEquals(2, echoed(masked).get("framing").getAsInt());
        assertEquals(2, echoed(masked).getAsJsonObject("body").get("page").getAsInt());
    }

    @Test
    public void deflatedAnswerIsNotReadBecauseItsCharsetNameIsHidden() {
        byte[] body = "{\"page\":2}".getBytes(StandardCharsets.UTF_8);
        HttpClient.HttpResponse deflated = HttpClient.getInstance().request(TestServer.url() + "/echo", body, 1, null);
        assertEquals(200, deflated.statusCode);
        assertEquals(-6, deflated.result);
        assertNull(deflated.body);
    }

    @Test
    public void errorStatusAndOfflineGiveTheirResults() throws Exception {
        HttpClient.HttpResponse failed = HttpClient.getInstance().request(TestServer.url() + "/status/503", new byte[]{1}, 0, null);
        assertEquals(-5, failed.result);
        assertEquals(503, failed.statusCode);

        HttpClient.HttpResponse offline = HttpClient.getInstance().request(TestServer.closedUrl() + "/echo", new byte[]{1}, 0, null);
        assertEquals(-2, offline.result);
        assertEquals(-14, offline.statusCode);
    }

    @Test
    public void framesFollowTheirRules() throws Exception {
        byte[] deflated = new AgreementProvider("{}".getBytes(StandardCharsets.UTF_8)).deflate().withLengthPrefix().getData();
        assertEquals(deflated.length - 2, ((deflated[0] & 0xff) << 8) | (deflated[1] & 0xff));
        java.util.zip.Inflater inflater = new java.util.zip.Inflater(true);
        inflater.setInput(deflated, 2, deflated.length - 2);
        byte[] out = new byte[16];
        assertEquals("{}", new String(out, 0, inflater.inflate(out), StandardCharsets.UTF_8));

        byte[] frame = new AgreementProvider("{}".getBytes(StandardCharsets.UTF_8)).encode(5, 94).getData();
        assertEquals("{}", new String(StreamUtils.readEncoded(new java.io.ByteArrayInputStream(frame)), StandardCharsets.UTF_8));
        frame[frame.length - 1] ^= 1;
        assertNull(StreamUtils.readEncoded(new java.io.ByteArrayInputStream(frame)));
    }
}
