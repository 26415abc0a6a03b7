/*
 * Builds analytics event payloads as Android Bundles and hands each one, with an int event code,
 * to AnalyticsTracker.INSTANCE. Each typed logEvent or logEventWithParams overload copies its
 * non-null arguments into a fresh Bundle, under keys obtained from StringDecoder.decode. It
 * unboxes Long, Double and Integer into primitive entries, then calls logEvent(int, Bundle), the
 * single method that calls send. Each $default companion takes the same arguments plus a bitmask,
 * sets to null every argument whose bit is set, and forwards to the matching overload. The class
 * keeps no state of its own.
 */
package app.analytics;

import android.os.Bundle;

import app.tracker.support.util.StringDecoder;

/**
 * Every member is static and the class is final, so callers use it directly without creating an
 * instance.
 */
public final class EventLogger {

    // Warm up the string decoder when this class is loaded
    static {
        StringDecoder.decode("");
    }

    /**
     * Every overload below ends here, so this is the only path to AnalyticsTracker.INSTANCE.send;
     * the code and Bundle are passed straight through, and anything send throws reaches the
     * original caller.
     */
    public static final void logEvent(int i, Bundle bundle) {
        AnalyticsTracker.INSTANCE.send(i, bundle);
    }

    /**
     * Ten-argument variant: a null argument leaves its key out of the Bundle instead of storing a
     * null value, so a call with all ten arguments null still sends an empty Bundle under code
     * 84030069.
     */
    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        // Checking for null before unboxing avoids the NullPointerException that longValue on a
        // null Long would throw, and stores the entry as a primitive long.
        if (l != null) {
            long longValue = l.longValue();
            bundle.putLong(StringDecoder.decode(""), longValue);
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        // Same guard as for the Long: the Double is unboxed only when present and stored as a
        // primitive double.
        if (d != null) {
            double doubleValue = d.doubleValue();
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }
        // The Integer is unboxed only when present and stored as a primitive int.
        if (num != null) {
        int intValue = num.intValue();
            bundle.putInt(StringDecoder.decode(""), intValue);
        }
        // Each overload uses its own fixed code, so choosing an overload decides both which fields
        // can be sent and which code they are sent under.
        logEvent(84030069, bundle);
    }

    /**
     * Bit k of i sets the k-th argument to null before forwarding, counting str as bit 0. For
     * example, i = 9 is 1 | 8, so str and l arrive as null and the other eight pass through. Only
     * bits 0 to 9 are tested, so higher bits change nothing.
     */
    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, Double d, Integer num, int i, Object obj) {
        logEvent((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : d, (i & 512) != 0 ? null : num);
    }

    /**
     * Twelve-argument variant sent under 84024181; it follows the same null-skipping rule as the
     * ten-argument one and adds str8 and str9.
     */
    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            long longValue = l.longValue();
            bundle.putLong(StringDecoder.decode(""), longValue);
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        // str7 is put after str8 and str9 rather than in parameter order; because a later put on
        // an equal key replaces the earlier value, this order only matters if two decoded keys are
        // equal.
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            double doubleValue = d.doubleValue();
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }
        if (num != null) {
        int intValue = num.intValue();
            bundle.putInt(StringDecoder.decode(""), intValue);
        }
        // Unlike the ten-argument form, this code is 84024181, so the two overloads cannot be
        // swapped without changing the event code sent.
        logEvent(84024181, bundle);
    }

    /**
     * Bits 0 to 11 cover str through num in order, so d is bit 10 (1024) and num is bit 11 (2048);
     * for example, i = 3072 sets only those two numeric fields to null.
     */
    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num, int i, Object obj) {
        logEvent((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9, (i & 1024) != 0 ? null : d, (i & 2048) != 0 ? null : num);
    }

    /**
     * Fifteen-argument variant sent under 84029813; it adds str10, str11 and str12 and skips null
     * arguments in the same way as the others.
     */
    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            long longValue = l.longValue();
            bundle.putLong(StringDecoder.decode(""), longValue);
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str10 != null) {
            bundle.putString(StringDecoder.decode(""), str10);
        }
        if (str11 != null) {
            bundle.putString(StringDecoder.decode(""), str11);
        }
        if (str12 != null) {
            bundle.putString(StringDecoder.decode(""), str12);
        }
        // As in the twelve-argument form, str7 is written last among the strings, after str12.
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            double doubleValue = d.doubleValue();
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }
        if (num != null) {
        int intValue = num.intValue();
            bundle.putInt(StringDecoder.decode(""), intValue);
        }
        // The fixed code 84029813 is the only thing besides the Bundle contents that tells this
        // variant apart from the fifteen-argument logEventWithParams.
        logEvent(84029813, bundle);
    }

    /**
     * Bits 0 to 14 map to the fifteen arguments; for example, i = 24576 is 8192 | 16384, which
     * sets only d and num to null, while i = 0 forwards every argument unchanged.
     */
    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num, int i, Object obj) {
        logEvent((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9, (i & 1024) != 0 ? null : str10, (i & 2048) != 0 ? null : str11, (i & 4096) != 0 ? null : str12, (i & 8192) != 0 ? null : d, (i & 16384) != 0 ? null : num);
    }

    /**
     * Same parameters and the same sequence of puts as the twelve-argument logEvent, but sent
     * under 84020853 instead of 84024181, so moving a caller between the two changes the code
     * recorded.
     */
    public static final void logEventWithParams(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            long longValue = l.longValue();
            bundle.putLong(StringDecoder.decode(""), longValue);
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        // The str7 entry again follows str8 and str9, matching the put order of the
        // twelve-argument logEvent.
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            double doubleValue = d.doubleValue();
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }
        if (num != null) {
        int intValue = num.intValue();
            bundle.putInt(StringDecoder.decode(""), intValue);
        }
        logEvent(84020853, bundle);
    }

    /**
     * The mask layout is identical to the twelve-argument logEvent$default, with d at bit 10 and
     * num at bit 11, but it forwards to logEventWithParams.
     */
    public static void logEventWithParams$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num, int i, Object obj) {
        logEventWithParams((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9, (i & 1024) != 0 ? null : d, (i & 2048) != 0 ? null : num);
    }

    /**
     * Fifteen-argument counterpart of the logEvent overload with the same puts in the same order,
     * differing only in sending code 84029557 rather than 84029813.
     */
    public static final void logEventWithParams(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            long longValue = l.longValue();
            bundle.putLong(StringDecoder.decode(""), longValue);
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str10 != null) {
            bundle.putString(StringDecoder.decode(""), str10);
        }
        if (str11 != null) {
            bundle.putString(StringDecoder.decode(""), str11);
        }
        if (str12 != null) {
            bundle.putString(StringDecoder.decode(""), str12);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            double doubleValue = d.doubleValue();
            bundle.putDouble(StringDecoder.decode(""), doubleValue);
        }
        if (num != null) {
        int intValue = num.intValue();
            bundle.putInt(StringDecoder.decode(""), intValue);
        }
        // The fixed code is passed with the finished Bundle through the single send path in
        // logEvent(int, Bundle).
        logEvent(84029557, bundle);
    }

    /**
     * Same fifteen-bit layout as the fifteen-argument logEvent$default; for example, i = 1 sets
     * only str to null, and the call goes on to logEventWithParams.
     */
    public static void logEventWithParams$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num, int i, Object obj) {
        logEventWithParams((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : l, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : str6, (i & 128) != 0 ? null : str7, (i & 256) != 0 ? null : str8, (i & 512) != 0 ? null : str9, (i & 1024) != 0 ? null : str10, (i & 2048) != 0 ? null : str11, (i & 4096) != 0 ? null : str12, (i & 8192) != 0 ? null : d, (i & 16384) != 0 ? null : num);
    }
}
