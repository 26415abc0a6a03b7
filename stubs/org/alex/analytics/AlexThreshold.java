// Stand-in for the analytics SDK's switches (org.alex, not served): each switch has a value, 1 meaning on.
// The SDK read them from its remote settings; here they keep their defaults: the engine on, debug logging off.
package org.alex.analytics;

public enum AlexThreshold {
    ENABLE_ALEX(1),
    ENABLE_DEBUG_LOGGER(0);

    private final int value;

    AlexThreshold(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public boolean isEnable() {
        return value == 1;
    }

    /** Loads the switches; there are no remote settings to load here. */
    public static void init() {
    }
}
