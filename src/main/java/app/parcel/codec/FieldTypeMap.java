/*
 * Builds a fixed seven-slot lookup table at class load that gives each index from 0 to 6 a
 * distinct case number from 1 to 7.
 */
package app.parcel.codec;

public final class FieldTypeMap {

    // Maps each method kind value to its case index.
    public static final int[] SWITCH_MAP;

    static {
        IntArrayFactory.create();
        // Every slot is written below, so no entry stays zero; e.g. index 3 gives 1 and index 0
        // gives 6.
        SWITCH_MAP = new int[7];
        try {
            SWITCH_MAP[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
