package app.network.api.call.request.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;
import java.util.List;

import app.logging.api.ApiRequest;
import app.network.api.NetConfig;
import app.network.api.NetInitializer;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.TestServer;

/**
 * The call layer's client for a request, with NetManager on the replacement server (the app's own host is hidden, and
 * Retrofit refuses it first): the request's parameters are made ready and checked, then the client gets the logging
 * interceptor, whose charset name is a hidden string, so the client is never made.
 */
@RunWith(RobolectricTestRunner.class)
public class CallFactoryTest {

    @BeforeClass
    public static void initNet() {
        NetConfig.Builder.INSTANCE.baseUrl(TestServer.url() + "/");
        NetInitializer.getInitialized().set(false); // the app's start set up its own host
        NetInitializer.builder.init(NetConfig.Builder.INSTANCE.build());
    }

    @Test
    public void paramsAreReadiedThenTheHiddenCharsetStopsTheClient() {
        List<String> steps = new ArrayList<>();
        ApiRequest<Object> request = new ApiRequest<Object>() {
            @Override
            public void onResponse(String content) {
                steps.add("response");
            }

            @Override
            public Params getParams() {
                return new Params() {
                    @Override
                    public void prepare() {
                        steps.add("prepare");
                    }

                    @Override
                    public void verify() {
                        steps.add("verify");
                    }
                };
            }
        };
        try {
            CallFactory.Companion.create(request);
            fail("the client was made");
        } catch (ExceptionInInitializerError e) {
            assertTrue(e.getCause() instanceof IllegalCharsetNameException); // Charset.forName("")
        } catch (NoClassDefFoundError e) {
            assertTrue(e.getMessage().contains("AgreementCallback")); // the class failed to load before
        }
        assertEquals(List.of("prepare", "verify"), steps);
    }
}
