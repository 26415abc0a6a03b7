// Stand-in for the analytics SDK's event client (sdk.stats, not served): each event goes to the app's own event
// queue under the client's tracker name.
package sdk.stats.analytics.event.internal.client;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.event.queue.builder.AgreementProvider;
import tracking.sdk.core.event.log.api.Tracker;

public class EventClient implements Tracker {
    private final String name;

    public EventClient() {
        this("");
    }

    public EventClient(String name) {
        this.name = name == null ? "" : name;
    }

    public void send(int eventId, Bundle params) {
        new AgreementProvider(name, Alex.FlushBehavior.AUTO.ordinal(), false, true).send(eventId, params);
    }

    @Override
    public void track(int eventId, Bundle params) {
        send(eventId, params);
    }
}
