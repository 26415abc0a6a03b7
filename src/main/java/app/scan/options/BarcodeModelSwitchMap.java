/*
 * Fills, once at class load, a seven-slot table that gives each slot 0 to 6 its own case number 1
 * to 7. Slot 3 gets 1, slot 4 gets 2, slot 2 gets 3, and slots 5, 6, 0 and 1 get 4 to 7, so no
 * slot stays zero.
 */
package app.scan.options;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class BarcodeModelSwitchMap {
    // Lookup table from method kind to switch case.
    public static final int[] ORDINALS;

    static {
        // values() is called only to make MethodToInvoke initialize before the table is filled;
        // its result is dropped.
        MethodToInvoke.values();
        ORDINALS = new int[7];
        try {
            ORDINALS[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ORDINALS[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
