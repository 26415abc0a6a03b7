// Stand-in for the analytics SDK's switch reader (not served): the value of a switch.
package app.cache.settings;

import org.alex.analytics.AlexThreshold;

public final class ServiceRequest {
    private ServiceRequest() {
    }

    public static int getThreshold(AlexThreshold threshold) {
        return threshold.value();
    }
}
