package api.internal.lifecycle.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.calsato.api.impl.common.service.AuthResponse;

import org.junit.Test;

import app.signin.parcel.AuthRequest;

/** A failed call's telemetry request applies to its code filter, until the client's reports run out. */
public class ClientEventReporterTest {

    private static AuthResponse failing(AuthRequest request) {
        return new AuthResponse() {
            @Override public AuthRequest getAuthRequest() { return request; }
            @Override public boolean hasError() { return true; }
            @Override public boolean isSuccess() { return false; }
            @Override public int getResultCode() { return 0; }
        };
    }

    @Test
    public void theRequestMatchesIncludedCodesNotExcludedOnesWhileReportsRemain() {
        AuthRequest including = new AuthRequest(null, true, false, new int[] {7}, 1, new int[] {7});
        AuthResponse response = failing(including);
        ApiClient client = new ApiClient(response);
        assertSame(including, ClientEventReporter.getRetryRequest(client, response, 7));
        assertNull(ClientEventReporter.getRetryRequest(client, response, 8));

        AuthRequest excluding = new AuthRequest(null, true, false, null, 1, new int[] {8});
        assertNull(ClientEventReporter.getRetryRequest(client, failing(excluding), 8));
        assertSame(excluding, ClientEventReporter.getRetryRequest(client, failing(excluding), 9));

        client.release();
        assertNull(ClientEventReporter.getRetryRequest(client, response, 7));
    }
}
