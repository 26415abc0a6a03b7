// Stand-in for the analytics SDK's event sender (not served): sends to the app's own event queue, and times a
// screen from the start time it was given.
package app.cache.settings.analytics.transport.client;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.event.queue.builder.AgreementProvider;

public class EventSender {
    private final String name;
    private volatile long startTime;

    public EventSender(String name) {
        this.name = name == null ? "" : name;
    }

    /** Nothing to set up before a send here. */
    public void prepare() {
    }

    public void send(int eventId, Bundle params) {
        new AgreementProvider(name, Alex.FlushBehavior.AUTO.ordinal(), false, true).send(eventId, params);
    }

    public void setStartTime(String time) {
        setTimestamp(time);
    }

    public void setTimestamp(String time) {
        try {
            startTime = Long.parseLong(time);
        } catch (RuntimeException e) {
            startTime = 0L;
        }
    }

    /**
     * The given parameters with the time in milliseconds since the start time. The caller reads it under its
     * hidden key, which the decoder gives back as the empty string: the duration goes under that key.
     */
    public Bundle sendForResult(Bundle params) {
        Bundle result = params == null ? new Bundle() : new Bundle(params);
        result.putLong("", startTime == 0L ? 0L : System.currentTimeMillis() - startTime);
        return result;
    }
}
