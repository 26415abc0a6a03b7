/*
 * Writes a 30-slot FlatBuffers table with FlatBufferBuilder, and builds 32-bit int vectors for it.
 * createRoot opens the table, adds every slot through the per-slot add methods, and closes it with
 * endObject, returning the table's offset in the builder. Strings and vectors that the table
 * refers to must be built before createRoot, because the builder does not allow nested objects
 * while a table is open. Each add method passes 0 as the default, so zero values are left out and
 * read back as 0.
 */
package app.tables2;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class TableBuilder extends Table {
  public static int createRoot(final FlatBufferBuilder builder,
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
    // Reserves vtable slots 0 through 29; each add call below must use an index in that range.
    builder.startTable(30);
    // Fields are added largest first: five 8-byte longs, then the 4-byte ints, then the short and
    // the byte. This keeps each value aligned with little padding as the builder writes back to
    // front.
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
    // Slot 0 is written with addOffset, so nameOffset must be an offset this builder returned
    // earlier, for example from createString; the other 4-byte slots are stored as plain ints.
    TableBuilder.addInt0(builder, nameOffset);
    TableBuilder.addShort3(builder, timeUtcOffset);
    TableBuilder.addByte15(builder, innerEnum);
    return TableBuilder.endObject(builder);
  }
  /**
   * Like every add method here, this skips the write when the value equals the default, so an
   * innerTimeDate of 0L leaves slot 9 empty and a reader's __offset returns 0 for it.
   */
  public static void addLong9(final FlatBufferBuilder builder, final long innerTimeDate) { builder.addLong(9, innerTimeDate, 0L); }
  /**
   * Closes the table opened by startTable, writes its vtable, and returns the table's offset; the
   * builder throws if no table is open.
   */
  public static int endObject(final FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addInt0(final FlatBufferBuilder builder, final int nameOffset) { builder.addOffset(0, nameOffset, 0); }
  public static void addInt1(final FlatBufferBuilder builder, final int timeOffset) { builder.addInt(1, timeOffset, 0); }
  public static void addInt4(final FlatBufferBuilder builder, final int secondInt) { builder.addInt(4, secondInt, 0); }
  public static void addInt5(final FlatBufferBuilder builder, final int thirdInt) { builder.addInt(5, thirdInt, 0); }
  public static void addInt6(final FlatBufferBuilder builder, final int fourthInt) { builder.addInt(6, fourthInt, 0); }
  public static void addInt7(final FlatBufferBuilder builder, final int fifthInt) { builder.addInt(7, fifthInt, 0); }
  public static void addInt8(final FlatBufferBuilder builder, final int sixthInt) { builder.addInt(8, sixthInt, 0); }
  public static void addInt11(final FlatBufferBuilder builder, final int array) { builder.addInt(11, array, 0); }
  public static void addInt12(final FlatBufferBuilder builder, final int array2) { builder.addInt(12, array2, 0); }
  public static void addInt13(final FlatBufferBuilder builder, final int primaryValue) { builder.addInt(13, primaryValue, 0); }
  public static void addInt14(final FlatBufferBuilder builder, final int secondaryValue) { builder.addInt(14, secondaryValue, 0); }
  public static void addInt16(final FlatBufferBuilder builder, final int closeDate) { builder.addInt(16, closeDate, 0); }
  public static void addInt17(final FlatBufferBuilder builder, final int openDate) { builder.addInt(17, openDate, 0); }
  public static void addInt20(final FlatBufferBuilder builder, final int extraOffset) { builder.addInt(20, extraOffset, 0); }
  public static void addInt21(final FlatBufferBuilder builder, final int innerTimeOffset) { builder.addInt(21, innerTimeOffset, 0); }
  public static void addInt22(final FlatBufferBuilder builder, final int createdBy) { builder.addInt(22, createdBy, 0); }
  public static void addInt23(final FlatBufferBuilder builder, final int casesHibernated) { builder.addInt(23, casesHibernated, 0); }
  public static void addInt24(final FlatBufferBuilder builder, final int isHibernated) { builder.addInt(24, isHibernated, 0); }
  public static void addInt25(final FlatBufferBuilder builder, final int fieldUTCOffset) { builder.addInt(25, fieldUTCOffset, 0); }
  public static void addInt26(final FlatBufferBuilder builder, final int titleOffset) { builder.addInt(26, titleOffset, 0); }
  public static void addInt27(final FlatBufferBuilder builder, final int innerName) { builder.addInt(27, innerName, 0); }
  public static void addInt28(final FlatBufferBuilder builder, final int innerId) { builder.addInt(28, innerId, 0); }
  public static void addInt29(final FlatBufferBuilder builder, final int lastOffset) { builder.addInt(29, lastOffset, 0); }
  public static void addByte15(final FlatBufferBuilder builder, final byte innerEnum) { builder.addByte(15, innerEnum, 0); }
  public static void addLong10(final FlatBufferBuilder builder, final long timeDeleted) { builder.addLong(10, timeDeleted, 0L); }
  public static void addLong18(final FlatBufferBuilder builder, final long timeInactive) { builder.addLong(18, timeInactive, 0L); }
  /**
   * Slot 3 holds a 2-byte value; createRoot adds it after all wider fields so that alignment
   * padding stays small.
   */
  public static void addShort3(final FlatBufferBuilder builder, final short timeUtcOffset) { builder.addShort(3, timeUtcOffset, 0); }
  public static void addLong2(final FlatBufferBuilder builder, final long timeDate) { builder.addLong(2, timeDate, 0L); }
  public static void addLong19(final FlatBufferBuilder builder, final long timeHibernation) { builder.addLong(19, timeHibernation, 0L); }
  /**
   * Builds a vector of 4-byte ints aligned to 4 and returns its offset for use in a table field.
   * The loop runs from the last element down because the builder writes back to front, so data[0]
   * ends up first: for {5, 7}, 7 is written, then 5. An empty array gives a zero-length vector,
   * and a null array throws NullPointerException.
   */
  public static int createIntVector(final FlatBufferBuilder builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  /**
   * Same layout as createIntVector; it must also be called before startTable so that its offset
   * can be passed to createRoot.
   */
  public static int createIntVector2(final FlatBufferBuilder builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
  /**
   * Same as createIntVector; the returned offset is only meaningful within this builder.
   */
  public static int createIntVector3(final FlatBufferBuilder builder, final int[] data) {
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--) {
      builder.addInt(data[i]);
    }
    return builder.endVector();
  }
}
