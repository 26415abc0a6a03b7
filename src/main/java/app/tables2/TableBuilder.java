package app.tables2;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;

public final class TableBuilder extends CodecBase {
  /**
   * Builds the whole table in one call; each argument lands in the slot numbered in its helper's
   * name, so secondInt goes to slot 4.
   */
  public static int createRoot(final BinaryWriter builder,
      final int nameOffset,
      final int timeOffset,
      final long timeDate,
      final short timeUtcOffset,
      final int secondInt,
      final int thirdInt,
      final int fourthInt,
      final int fifthInt,
      final int sixthInt,
      final long innerTimeDate,
      final long timeDeleted,
      final int array,
      final int array2,
      final int primaryValue,
      final int secondaryValue,
      final byte innerEnum,
      final int closeDate,
      final int openDate,
      final long timeInactive,
      final long timeHibernation,
      final int extraOffset,
      final int innerTimeOffset,
      final int createdBy,
      final int casesHibernated,
      final int isHibernated,
      final int fieldUTCOffset,
      final int titleOffset,
      final int innerName,
      final int innerId,
      final int lastOffset) {
    // 30 slots cover indices 0 to 29, and each is filled exactly once below; a slot above 29 needs
    // this count raised.
    builder.startObject(30);
    // Fields go in by width: 8-byte longs first, then ints, then the short, with the byte last.
    // Keep new fields in their width group so padding between values stays small.
    TableBuilder.addLong19(builder, timeHibernation);
    TableBuilder.addLong18(builder, timeInactive);
    TableBuilder.addLong10(builder, timeDeleted);
    TableBuilder.addLong9(builder, innerTimeDate);
    TableBuilder.addLong2(builder, timeDate);
    TableBuilder.addInt29(builder, lastOffset);
    TableBuilder.addInt28(builder, innerId);
    TableBuilder.addInt27(builder, innerName);
    TableBuilder.addInt26(builder, titleOffset);
    TableBuilder.addInt25(builder, fieldUTCOffset);
    TableBuilder.addInt24(builder, isHibernated);
    TableBuilder.addInt23(builder, casesHibernated);
    TableBuilder.addInt22(builder, createdBy);
    TableBuilder.addInt21(builder, innerTimeOffset);
    TableBuilder.addInt20(builder, extraOffset);
    TableBuilder.addInt17(builder, openDate);
    TableBuilder.addInt16(builder, closeDate);
    TableBuilder.addInt14(builder, secondaryValue);
    TableBuilder.addInt13(builder, primaryValue);
    TableBuilder.addInt12(builder, array2);
    TableBuilder.addInt11(builder, array);
    TableBuilder.addInt8(builder, sixthInt);
    TableBuilder.addInt7(builder, fifthInt);
    TableBuilder.addInt6(builder, fourthInt);
    TableBuilder.addInt5(builder, thirdInt);
    TableBuilder.addInt4(builder, secondInt);
    TableBuilder.addInt1(builder, timeOffset);
    TableBuilder.addInt0(builder, nameOffset);
    TableBuilder.addShort3(builder, timeUtcOffset);
    TableBuilder.addByte15(builder, innerEnum);
    return TableBuilder.endObject(builder);
  }
  /**
   * A helper's parameter name does not identify its field; only the slot index passed to the
   * writer does.
   */
  public static void addLong9(final BinaryWriter builder, final long fifthInt) { builder.add(9, fifthInt, 0L); }
  public static int endObject(final BinaryWriter builder) { return builder.endObject(); }
  /**
   * Every helper passes 0 as the slot default, and the readers in this package likewise return 0
   * or null for an absent field.
   */
  public static void addInt0(final BinaryWriter builder, final int timeInactive) { builder.addInt(0, timeInactive, 0); }
  public static void addInt1(final BinaryWriter builder, final int secondInt) { builder.addInt(1, secondInt, 0); }
  public static void addInt4(final BinaryWriter builder, final int sixthInt) { builder.addInt(4, sixthInt, 0); }
  public static void addInt5(final BinaryWriter builder, final int fifthInt) { builder.addInt(5, fifthInt, 0); }
  public static void addInt6(final BinaryWriter builder, final int fieldUTCOffset) { builder.addInt(6, fieldUTCOffset, 0); }
  public static void addInt7(final BinaryWriter builder, final int isHibernated) { builder.add(7, isHibernated, 0); }
  public static void addInt8(final BinaryWriter builder, final int fourthInt) { builder.addInt(8, fourthInt, 0); }
  public static void addInt11(final BinaryWriter builder, final int fourthInt) { builder.addInt(11, fourthInt, 0); }
  public static void addInt12(final BinaryWriter builder, final int fieldUTCOffset) { builder.addInt(12, fieldUTCOffset, 0); }
  public static void addInt13(final BinaryWriter builder, final int thirdInt) { builder.add(13, thirdInt, 0); }
  public static void addInt14(final BinaryWriter builder, final int secondaryValue) { builder.add(14, secondaryValue, 0); }
  public static void addInt16(final BinaryWriter builder, final int openDate) { builder.addInt(16, openDate, 0); }
  public static void addInt17(final BinaryWriter builder, final int timeOffset) { builder.addInt(17, timeOffset, 0); }
  public static void addInt20(final BinaryWriter builder, final int fifthInt) { builder.addInt(20, fifthInt, 0); }
  public static void addInt21(final BinaryWriter builder, final int closeDate) { builder.addInt(21, closeDate, 0); }
  public static void addInt22(final BinaryWriter builder, final int casesHibernated) { builder.add(22, casesHibernated, 0); }
  public static void addInt23(final BinaryWriter builder, final int timeHibernation) { builder.addInt(23, timeHibernation, 0); }
  public static void addInt24(final BinaryWriter builder, final int closeDate) { builder.addInt(24, closeDate, 0); }
  public static void addInt25(final BinaryWriter builder, final int innerName) { builder.addInt(25, innerName, 0); }
  public static void addInt26(final BinaryWriter builder, final int innerName) { builder.addInt(26, innerName, 0); }
  public static void addInt27(final BinaryWriter builder, final int fieldUTCOffset) { builder.addInt(27, fieldUTCOffset, 0); }
  public static void addInt28(final BinaryWriter builder, final int fourthInt) { builder.addInt(28, fourthInt, 0); }
  public static void addInt29(final BinaryWriter builder, final int fieldUTCOffset) { builder.addInt(29, fieldUTCOffset, 0); }
  public static void addByte15(final BinaryWriter builder, final byte fieldId) { builder.add(15, fieldId, 0); }
  public static void addLong10(final BinaryWriter builder, final long timeInactive) { builder.add(10, timeInactive, 0L); }
  public static void addLong18(final BinaryWriter builder, final long innerTimeDate) { builder.add(18, innerTimeDate, 0L); }
  public static void addShort3(final BinaryWriter builder, final short code) { builder.add(3, code, 0); }
  public static void addLong2(final BinaryWriter builder, final long seconds) { builder.add(2, seconds, 0L); }
  public static void addLong19(final BinaryWriter builder, final long timeoutDate) { builder.add(19, timeoutDate, 0L); }
  /**
   * Element size and alignment are both 4 bytes. An empty array gives a zero-length vector, and a
   * null array throws NullPointerException at data.length.
   */
  public static int createIntVector(final BinaryWriter builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    // Elements are added last to first so that the stored vector reads back in index order;
    // flipping the loop reverses the data.
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  /**
   * Same layout and element order as createIntVector.
   */
  public static int createIntVector2(final BinaryWriter builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  /**
   * Same layout and element order as createIntVector.
   */
  public static int createIntVector3(final BinaryWriter builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
}
