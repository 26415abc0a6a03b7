/*
 * Encodes FlatBuffers tables whose ten fields, slots 0 to 9, all hold 4-byte offsets, with helpers
 * that turn an int array of earlier offsets into an offset vector for slots 0 through 7. Calls
 * must come in one order: build each vector, and whatever its entries point at, first, because the
 * builder rejects starting a vector while a table is open. Then open a table, add each slot's
 * offset and close it with endTable, whose result is the table's offset. createTable does the
 * open, add and close steps in one call for callers that already hold all ten offsets.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntArrayPacker extends Table
{
	// Elements are written last to first, as the builder fills its buffer backwards.
	public static int writeSlot1(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		// Declares len elements of 4 bytes each, aligned to 4; with an empty array the loop is
		// skipped and a zero-length vector is still written.
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			// Each entry must be an offset this same builder already returned, since addOffset
			// stores it relative to the current write position.
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot1(FlatBufferBuilder builder, int val)
	{
		// A val of 0 equals the default given here, so unless the builder forces defaults the
		// field is left out and reads back as absent.
		builder.addOffset(1, val, 0);
	}

	public static int writeSlot6(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot6(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(6, val, 0);
	}

	public static int writeSlot7(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot7(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(7, val, 0);
	}

	public static int endTable(FlatBufferBuilder builder)
	{
		return builder.endTable();
	}

	// Starts a table of ten slots and fills them from the last slot to the first.
	public static int createTable(FlatBufferBuilder builder,
			int value0, int value1, int value2, int value3, int value4,
			int value5, int value6, int value7, int value8, int value9)
	{
		// Any vectors must already be written, and 10 must cover the highest slot index added
		// below.
		builder.startTable(10);
		addSlot9(builder, value9);
		addSlot8(builder, value8);
		addSlot7(builder, value7);
		addSlot6(builder, value6);
		addSlot5(builder, value5);
		addSlot4(builder, value4);
		addSlot3(builder, value3);
		addSlot2(builder, value2);
		addSlot1(builder, value1);
		addSlot0(builder, value0);
		// endTable writes the table's vtable and returns an offset that can go into a parent table
		// or to finish.
		return endTable(builder);
	}

	public static int writeSlot0(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot0(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(0, val, 0);
	}

	public static int writeSlot3(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot3(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(3, val, 0);
	}

	public static int writeSlot4(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot4(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(4, val, 0);
	}

	public static void addSlot8(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(8, val, 0);
	}

	public static void addSlot9(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(9, val, 0);
	}

	public static int writeSlot2(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot2(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(2, val, 0);
	}

	public static int writeSlot5(FlatBufferBuilder builder, int[] value)
	{
		final int len = value.length;
		builder.startVector(4, len, 4);
		for (int i = len - 1; i >= 0; i--) {
			builder.addOffset(value[i]);
		}
		return builder.endVector();
	}

	public static void addSlot5(FlatBufferBuilder builder, int val)
	{
		// Like each addSlot method, valid only between startTable and endTable on the same
		// builder.
		builder.addOffset(5, val, 0);
	}
}
