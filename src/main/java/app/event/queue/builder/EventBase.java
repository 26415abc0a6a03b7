/*
 * Abstract base that adds nothing to EventItem and only passes the constructor arguments through.
 */
package app.event.queue.builder;

import android.annotation.SuppressLint;

import app.event.queue.EventItem;

@SuppressLint("LongLogTag")
public abstract class EventBase extends EventItem {

    public EventBase(String eventName, int flushBehavior, boolean sendNow, boolean sendAsync) {
        super(eventName, flushBehavior, sendNow, sendAsync);
    }
}
