/*
 * Writes and reads a two-slot FlatBuffers table pairing a long code with a string. createNameEntry
 * builds it on a builder, and getRootAsNameEntry reads it back from a little-endian buffer.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NameEntry extends Table {

	public static int endNameEntry(FlatBufferBuilder builder) {
		return builder.endTable();
	}

	public static int createNameEntry(FlatBufferBuilder builder, long code, int name) {
		builder.startTable(2);
		// The long goes in before the 4-byte offset to limit padding, and name must be the offset
		// of a string already finished on this builder, because the builder does not allow nested
		// building.
		addKey(builder, code);
		addValue(builder, name);
		return endNameEntry(builder);
	}

	public static NameEntry getRootAsNameEntry(ByteBuffer _bb) {
		return getRootAsNameEntry(_bb, new NameEntry());
	}

	public static NameEntry getRootAsNameEntry(ByteBuffer _bb, NameEntry obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public static void addValue(FlatBufferBuilder builder, int name) {
		builder.addOffset(1, name, 0);
	}

	public static void addKey(FlatBufferBuilder builder, long code) {
		builder.addLong(0, code, 0L);
	}

	public String getName() {
		// Offset 6 is slot 1, where addValue stores the string offset; an absent string gives
		// null.
		int o = __offset(6);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public long getCode() {
		int o = __offset(4);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}

	public NameEntry init(int _i, ByteBuffer _bb) {
		__reset(_i, _bb);
		return this;
	}

}
