package app.step.ads;

import app.analytics.EventLogger2;

/** The ads' user-segment settings, logged as one analytics event: its name, then up to eleven values. */
public final class AdsSettings {

    // Each bit set in mask (bit 1 for value1, up to bit 11) replaces the matching value with null
    public static void configure(String name, String value1, String value2, String value3, String value4,
                                 String value5, String value6, String value7, String value8, String value9,
                                 String value10, String value11, int mask, Object marker) {
        EventLogger2.logEvent(name, value1, value2, value3, value4, value5, value6, value7, value8, value9,
                value10, value11, null, null, null, mask, marker);
    }
}
