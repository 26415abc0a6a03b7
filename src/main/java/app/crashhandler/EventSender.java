package app.crashhandler;

import android.os.Bundle;

import app.tracker.support.util.StringDecoder;

import app.core.AppSdk;

/**
 * Utility for sending events.
 */
public class EventSender {

    /**
     * Sends an event.
     */
    public static void sendEvent(int id, Bundle bundle) {
        AppSdk.sendEvent(StringDecoder.decode(""), id, bundle);
    }
}
