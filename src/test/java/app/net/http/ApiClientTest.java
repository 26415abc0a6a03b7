package app.net.http;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.TestServer;

/** The plain HttpURLConnection stack: its method and charset names are hidden, so it answers its error value. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void hiddenMethodAndCharsetGiveTheErrorValue() {
        assertNull(ApiClient.INSTANCE.fetchUrl(TestServer.url(), "/echo"));
        assertNull(UrlBuilder.INSTANCE.postEncoded("echo", "{}", TestServer.url()));
    }
}
