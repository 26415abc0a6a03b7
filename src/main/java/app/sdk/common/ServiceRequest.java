package app.sdk.common;

import java.util.List;

/** The shared default of {@link Adapter#onRequest}: refused permissions need nothing done. */
public final class ServiceRequest {
    private ServiceRequest() {
    }

    public static void request(Adapter adapter, List<String> permissions, boolean checkMode) {
    }
}
