package net.timing;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Gives each call a TimingEventListener when timing is on, else no listener.
 */
public class TimingEventListenerFactory implements EventListener.Factory {
    public final boolean enabled;

    public TimingEventListenerFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return enabled ? new TimingEventListener() : EventListener.NONE;
    }
}
