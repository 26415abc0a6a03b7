/*
 * Eighteen int index constants and two fixed int arrays.
 */
package app.storage.media.internal;

public final class ServiceRequest {

    /**
     * The index values run from 0 to 12, and each value in that range is used at least once.
     * Values 0 to 4 each appear twice, for example INDEX_7 and INDEX_9 are both 3.
     */
    public static final int INDEX_1 = 0;
    public static final int INDEX_2 = 5;
    public static final int INDEX_3 = 6;
    public static final int INDEX_4 = 2;
    public static final int INDEX_5 = 12;
    public static final int INDEX_6 = 11;
    public static final int INDEX_7 = 3;
    public static final int INDEX_8 = 7;
    public static final int INDEX_9 = 3;
    public static final int INDEX_10 = 10;
    public static final int INDEX_11 = 8;
    public static final int INDEX_12 = 1;
    public static final int INDEX_13 = 2;
    public static final int INDEX_14 = 9;
    public static final int INDEX_15 = 0;
    public static final int INDEX_16 = 4;
    public static final int INDEX_17 = 4;
    public static final int INDEX_18 = 1;

    /**
     * Thirteen entries, so every index value, up to 12, is in range here.
     */
    public static final int[] ARRAY_1 = {
            2130968911,
            2130969269,
            2130969270,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969446,
            2130969995
    };

    /**
     * Five entries, positions 0 to 4, matching the index values that appear twice.
     */
    public static final int[] ARRAY_2 = {
            2130968798,
            2130968799,
            2130968800,
            2130968801,
            2130968802
    };
}
