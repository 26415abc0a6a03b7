// Stand-in for the analytics SDK's tracker client (not served): a named tracker whose events go to the app's own
// event queue (app.event.queue), like the SDK's event client.
package app.cache.settings.analytics.transport.client;

import android.os.Bundle;

public class AnalyticsClient {
    private final EventSender sender;

    public AnalyticsClient(String name) {
        sender = new EventSender(name);
    }

    public EventSender getEventSender() {
        return sender;
    }

    public void logEvent(int eventId, Bundle params) {
        sender.send(eventId, params);
    }
}
