package app.support.info.cache.device;

import app.tracker.support.util.StringDecoder;

public final class StatusFlag {
    public static boolean enabled;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
