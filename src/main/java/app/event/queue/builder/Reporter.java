/*
 * Event that carries an int value and an optional age-based timestamp, which send writes into the
 * payload before handing it to EventItem.send. Call setTimestamp before send for the timestamp to
 * be included.
 */
package app.event.queue.builder;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.event.storage.TimestampCache;
import app.tracker.support.util.StringDecoder;

public final class Reporter extends EventBase {

    public int value = 0;
    /**
     * -1 means no timestamp; addTimestamp writes the value only when it is 0 or more.
     */
    public long timestamp = -1;

    public Reporter(String eventName, int flushBehavior, boolean sendNow, boolean sendAsync) {
        super(eventName, flushBehavior, sendNow, sendAsync);
    }

    public Reporter setCacheKey(String key) {
        TimestampCache.put(key);
        return this;
    }

    /**
     * A null payload becomes a new Bundle, so send always passes a non-null payload. A payload the
     * caller supplies is changed in place.
     */
    public Bundle addTimestamp(Bundle extraPayload) {
        if (extraPayload == null)
            extraPayload = new Bundle();

        if (timestamp >= 0L)
            extraPayload.putLong(StringDecoder.decode(""), timestamp);

        return extraPayload;
    }


    /**
     * Only AUTO becomes EXPLICIT_ONLY; any other flush setting is left as it is.
     */
    public Reporter setExplicitFlush() {
        if (flushBehavior == Alex.FlushBehavior.AUTO.ordinal())
            flushBehavior = Alex.FlushBehavior.EXPLICIT_ONLY.ordinal();
        return this;
    }


    public Reporter send(int eventType, Bundle extraPayload) {
        super.send(eventType, addTimestamp(extraPayload), value, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }

    public Reporter setTimestamp(String key) {
        timestamp = TimestampCache.getAge(key);
        return this;
    }
}
