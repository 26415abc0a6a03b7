/*
 * Records one analytics event: the constructor fixes the event name and delivery settings, and
 * each send call adds a copied payload and the current time, then passes everything to
 * TaskLauncher.launch. The subclasses in this package build on these four public fields.
 */
package app.event.queue;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.core.AppSdk;
import app.event.storage.TaskLauncher;

@SuppressLint("LongLogTag")
public class EventItem {

    public String eventName;
    public boolean sendNow;
    public boolean sendAsync;
    public int flushBehavior;

    public EventItem(String eventName, int flushBehavior, boolean sendNow, boolean sendAsync) {
        this.eventName = eventName;
        this.flushBehavior = flushBehavior;
        this.sendNow = sendNow;
        this.sendAsync = sendAsync;
    }

    public final void send(int eventType, Bundle extraPayload, int value,
                        String category, String label){

        // Without an application context the event is dropped silently, before any payload copy or
        // timestamp is made.
        if (AppSdk.getContext() == null){
            return;
        }
        // Bundle.clone gives a shallow copy, so keys the caller adds or removes after this call do
        // not reach the launched task.
        Bundle bf = ((extraPayload != null) ? (Bundle) extraPayload.clone() : null);
        long timestamp = System.currentTimeMillis();
        TaskLauncher.launch(eventName, eventType, value, category, label, bf, timestamp, sendNow,
                                                                            sendAsync, flushBehavior);
    }
}
