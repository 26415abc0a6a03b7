/*
 * Builds events that default to automatic flushing and asynchronous, non-immediate sending, and
 * sends them with a zero value and decoded category and label strings. The same settings can be
 * moved to a Reporter through toReporter. A separate cache-key setter passes a key to EventManager
 * on SyncRequest's executor.
 */
package app.event.queue.builder;

import android.os.Bundle;
import android.text.TextUtils;

import org.alex.analytics.Alex;

import app.tracker.support.util.StringDecoder;
import tracker.core.EventManager;
import app.metrics.SyncRequest;

public class AgreementProvider extends EventBase {

    public AgreementProvider(String eventName, int flushBehavior, boolean sendNow, boolean sendAsync) {
        super(eventName, flushBehavior, sendNow, sendAsync);
    }


    public static AgreementProvider create()
    {
        return createInstance(StringDecoder.decode(""), false, true);
    }


    public static AgreementProvider create(String msgHeader)
    {
        return createInstance(msgHeader, false, true);
    }

    /**
     * Both create overloads end here with sendNow false and sendAsync true; a null or empty name
     * throws IllegalArgumentException before any object is built.
     */
    public static AgreementProvider createInstance(String eventName, boolean sendNow, boolean sendAsync) {
        if (TextUtils.isEmpty(eventName))
            throw new IllegalArgumentException(StringDecoder.decode(""));

        return new AgreementProvider(eventName, Alex.FlushBehavior.AUTO.ordinal(), sendNow, sendAsync);
    }


    /**
     * The Reporter gets this object's current name and flag values; later changes to either object
     * do not affect the other.
     */
    public Reporter toReporter() {
        return new Reporter(eventName, flushBehavior, sendNow, sendAsync);
    }


    public AgreementProvider send(int eventType) {
        super.send(eventType, null, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }


    public AgreementProvider send(int eventType, Bundle extraPayload) {
        super.send(eventType, extraPayload, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }


    /**
     * A null key, an empty key or either of the two decoded values is ignored. Any other key is
     * handed to EventManager as a task on SyncRequest.executor, not on the calling thread.
     */
    public void setCacheKey(final String key) {
        if (key != null && !"".equals(key) && !StringDecoder.decode("").equals(key)
                                                && !StringDecoder.decode("").equals(key)){
            SyncRequest.executor.execute(new Runnable() {
                @Override
                public void run() {
                    EventManager.getInstance().setCacheKey(key);
                }
            });
        }
    }
}
