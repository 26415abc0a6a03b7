package app.net.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import app.net.interceptor2.RequestInterceptor;
import app.net.parse.Parser;
import okhttp3.HttpUrl;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.TestServer;

/** AsyncExecutor stops before sending: the fingerprint header it adds has a hidden (empty) name. */
@RunWith(RobolectricTestRunner.class)
public class AsyncExecutorTest {

    @Test
    public void requestWithHiddenHeaderNameFailsWithStatusMinusOne() {
        RequestInterceptor request = new RequestInterceptor() {
            @Override
            public HttpUrl url() {
                return HttpUrl.get(TestServer.url() + "/echo");
            }
        };
        Parser<String> parser = new Parser<String>() {
            @Override
            public void setRequest(RequestInterceptor request) {
            }

            @Override
            public Result2<String> parse(Response response) {
                return new Result2<>("parsed");
            }
        };
        Result2<String> result = new AsyncExecutor<>(RuntimeEnvironment.getApplication(), request, parser).execute();
        assertEquals(-1, result.status);
        assertTrue(result.exception instanceof IllegalArgumentException);

        AtomicReference<Exception> error = new AtomicReference<>();
        new AsyncExecutor<>(RuntimeEnvironment.getApplication(), request, parser).enqueue(new ResultCallback<String>() {
            @Override
            public void onError(Exception ex) {
                error.set(ex);
            }

            @Override
            public void onSuccess(Result2<String> result) {
            }
        });
        assertTrue(error.get().getCause() instanceof IllegalArgumentException);
    }
}
