package app.codec;

import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u91cu930u947u938u93eu93eu935;
import u926u947u947u939u92bu930.u932u91cu932u93e.u926u947u926u926u94du915u928u947.u915u93eu926u915u947u940u928u930;

public final class RecordWriter extends u915u93eu926u915u947u940u928u930 {
  public static void addByte3(u91cu930u947u938u93eu93eu935 builder, byte byte3) {
    // Each add passes the slot number, the value, and 0 or false; the readers here return that
    // same 0 or false when a slot is absent.
    builder.जरेसााव(3, byte3, 0);
  }

  public static void addInt4(u91cu930u947u938u93eu93eu935 builder, int int4) {
    builder.कादकेीनर(4, int4, 0);
  }

  public static void addLong14(u91cu930u947u938u93eu93eu935 builder, long long14) {
    builder.जरेसााव(14, long14, 0L);
  }

  public static void addBoolean12(u91cu930u947u938u93eu93eu935 builder, boolean boolean12) {
    builder.जरेसााव(12, boolean12, false);
  }

  public static void addInt11(u91cu930u947u938u93eu93eu935 builder, int int11) {
    builder.कादकेीनर(11, int11, 0);
  }

  public static void addIntField16(u91cu930u947u938u93eu93eu935 builder, int intField16) {
    builder.जरेसााव(16, intField16, 0);
  }

  public static int end(u91cu930u947u938u93eu93eu935 builder) {
    return builder.कादकेीनर();
  }

  /**
   * Parameters follow slot numbers, but the fields are written in a different order below.
   */
  public static int createRecord(u91cu930u947u938u93eu93eu935 builder, int int0, boolean boolean1,
      byte byte2, byte byte3, int int4, int int5, int int6, long long7, short short8,
      int intField9, int mode, int int11, boolean boolean12, boolean boolean13, long long14,
      long long15, int intField16) {
    // 17 matches the slot count, fields 0 through 16; raise it together with any new field.
    builder.क्ीकस(17);
    // Fields are added widest first: the three longs, then the ints, the short, and the byte-sized
    // values last. Slot numbers don't follow this order, so put a new field in its width group.
    RecordWriter.addLong15(builder, long15);
    RecordWriter.addLong14(builder, long14);
    RecordWriter.addLong7(builder, long7);
    RecordWriter.addIntField16(builder, intField16);
    RecordWriter.addInt11(builder, int11);
    // mode is stored in slot 10, between intField9 and int11.
    RecordWriter.addMode(builder, mode);
    RecordWriter.addIntField9(builder, intField9);
    RecordWriter.addInt6(builder, int6);
    RecordWriter.addInt5(builder, int5);
    RecordWriter.addInt4(builder, int4);
    RecordWriter.addInt0(builder, int0);
    RecordWriter.addShort8(builder, short8);
    RecordWriter.addBoolean13(builder, boolean13);
    RecordWriter.addBoolean12(builder, boolean12);
    RecordWriter.addByte3(builder, byte3);
    RecordWriter.addByte2(builder, byte2);
    RecordWriter.addBoolean1(builder, boolean1);
    return end(builder);
  }

  public static void addByte2(u91cu930u947u938u93eu93eu935 builder, byte byte2) {
    builder.जरेसााव(2, byte2, 0);
  }

  public static void addInt0(u91cu930u947u938u93eu93eu935 builder, int int0) {
    builder.कादकेीनर(0, int0, 0);
  }

  public static void addLong7(u91cu930u947u938u93eu93eu935 builder, long long7) {
    builder.जरेसााव(7, long7, 0L);
  }

  public static void addShort8(u91cu930u947u938u93eu93eu935 builder, short short8) {
    builder.जरेसााव(8, short8, 0);
  }

  public static void addBoolean1(u91cu930u947u938u93eu93eu935 builder, boolean boolean1) {
    builder.जरेसााव(1, boolean1, false);
  }

  public static void addInt6(u91cu930u947u938u93eu93eu935 builder, int int6) {
    builder.कादकेीनर(6, int6, 0);
  }

  public static void addIntField9(u91cu930u947u938u93eu93eu935 builder, int intField9) {
    builder.जरेसााव(9, intField9, 0);
  }

  public static void addInt5(u91cu930u947u938u93eu93eu935 builder, int int5) {
    builder.कादकेीनर(5, int5, 0);
  }

  public static void addLong15(u91cu930u947u938u93eu93eu935 builder, long long15) {
    builder.जरेसााव(15, long15, 0L);
  }

  public static void addBoolean13(u91cu930u947u938u93eu93eu935 builder, boolean boolean13) {
    builder.जरेसााव(13, boolean13, false);
  }

  public static void addMode(u91cu930u947u938u93eu93eu935 builder, int mode) {
    builder.जरेसााव(10, mode, 0);
  }
}
