/*
 * Singleton giving one ad unit id, decoded from a stored string on each call.
 */
package app.ad.lifecycle;

import app.tracker.support.util.StringDecoder;

public final class AdUnitHolder {
    public static final AdUnitHolder INSTANCE = new AdUnitHolder();

    public final String getUnitId() {
        return StringDecoder.decode("");
    }
}
