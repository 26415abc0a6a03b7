package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BytePacker extends Table
{
	public static void addSlot2(FlatBufferBuilder builder, byte val)
	{
		// Byte slots use a different builder call from the int in slot 0, so each value type must
		// match its addSlot.
		builder.addByte(2, val, 0);
	}

	public static int endTable(FlatBufferBuilder builder)
	{
		return builder.endTable();
	}

	// Starts a table of three slots; the byte in slot 2 is added before the one in slot 1.
	public static int createTable(FlatBufferBuilder builder, int value0, byte value1, byte value2)
	{
		builder.startTable(3);
		// The int slot is added before both byte slots.
		addSlot0(builder, value0);
		addSlot2(builder, value2);
		addSlot1(builder, value1);
		return endTable(builder);
	}

	public static void addSlot1(FlatBufferBuilder builder, byte val)
	{
		builder.addByte(1, val, 0);
	}

	public static void addSlot0(FlatBufferBuilder builder, int val)
	{
		builder.addOffset(0, val, 0);
	}
}
