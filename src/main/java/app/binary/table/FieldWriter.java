package app.binary.table;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;

/**
 * Static helpers that write one table of 17 slots. Each addXxxSlotN writes slot N, so
 * createTable's parameter valueN always lands in slot N.
 */
public final class FieldWriter extends u915u93eu926u915u947u940u928u930 {

    public static void addIntSlot1(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(1, value, 0);
    }

    public static void addLongSlot12(u91cu930u947u938u93eu93eu935 builder, long value) {
        builder.जरेसााव(12, value, 0L);
    }

    public static void addIntSlot6(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(6, value, 0);
    }

    public static void addIntSlot7(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(7, value, 0);
    }

    public static int endTable(u91cu930u947u938u93eu93eu935 builder) {
        return builder.कादकेीनर();
    }

    public static int createTable(u91cu930u947u938u93eu93eu935 builder,
                                  int value0,
                                  int value1,
                                  int value2,
                                  int value3,
                                  int value4,
                                  int value5,
                                  int value6,
                                  int value7,
                                  int value8,
                                  int value9,
                                  int value10,
                                  long value11,
                                  long value12,
                                  int value13,
                                  byte value14,
                                  int value15,
                                  int value16) {

        // 17 is one more than the highest slot used, which is 16. A new slot above 16 needs this
        // count raised too.
        builder.क्ीकस(17);

        // Fields are added largest first: longs, then 4-byte values, then the byte.
        addLongSlot12(builder, value12);
        addLongSlot11(builder, value11);

        // These 4-byte slots are 16, 15, 13 and 10 down to 0. Slot 14 is not among them because it
        // holds a single byte.
        addIntSlot16(builder, value16);
        addIntSlot15(builder, value15);
        addIntSlot13(builder, value13);
        addIntSlot10(builder, value10);
        addIntSlot9(builder, value9);
        addIntSlot8(builder, value8);
        addIntSlot7(builder, value7);
        addIntSlot6(builder, value6);
        addIntSlot5(builder, value5);
        addIntSlot4(builder, value4);
        addIntSlot3(builder, value3);
        addIntSlot2(builder, value2);
        addIntSlot1(builder, value1);
        addIntSlot0(builder, value0);
        // The one-byte field goes last so that nothing wider follows it.
        addByteSlot14(builder, value14);

        return endTable(builder);
    }

    public static int createIntVector(u91cu930u947u938u93eu93eu935 builder, int[] values) {

        // Each element is 4 bytes wide. An empty array still produces a vector, with length 0.
        builder.लास्ल(4, values.length, 4);

        // Elements go in from last to first: for {7, 8, 9} the 9 is written first. Readers index
        // from the vector start, so keep this order.
        for (int i = values.length - 1; i >= 0; i--) {
            builder.कादकेीनर(values[i]);
        }

        return builder.लास्ल();
    }

    public static void addByteSlot14(u91cu930u947u938u93eu93eu935 builder, byte value) {
        builder.जरेसााव(14, value, 0);
    }

    public static void addIntSlot0(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(0, value, 0);
    }

    public static void addLongSlot11(u91cu930u947u938u93eu93eu935 builder, long value) {
        builder.जरेसााव(11, value, 0L);
    }

    public static void addIntSlot3(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(3, value, 0);
    }

    public static void addIntSlot16(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(16, value, 0);
    }

    public static void addIntSlot15(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(15, value, 0);
    }

    public static void addIntSlot4(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(4, value, 0);
    }

    public static void addIntSlot8(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(8, value, 0);
    }

    public static void addIntSlot13(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(13, value, 0);
    }

    public static void addIntSlot9(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(9, value, 0);
    }

    public static void addIntSlot2(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.जरेसााव(2, value, 0);
    }

    public static void addIntSlot10(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(10, value, 0);
    }

    public static void addIntSlot5(u91cu930u947u938u93eu93eu935 builder, int value) {
        builder.कादकेीनर(5, value, 0);
    }
}
