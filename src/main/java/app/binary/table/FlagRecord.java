/*
 * Writes and reads a three-slot FlatBuffers table holding two bytes and a long. createFlagRecord
 * builds it on a builder, and getRootAsFlagRecord points an accessor at the finished little-endian
 * buffer so each getter can find its field through the vtable.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlagRecord extends Table {

	public static void addMarker(FlatBufferBuilder builder, byte marker) {
		builder.addByte(2, marker, 0);
	}

	public static void addLetter(FlatBufferBuilder builder, byte letter) {
		builder.addByte(0, letter, 0);
	}

	public static void addTotal(FlatBufferBuilder builder, long total) {
		builder.addLong(1, total, 0L);
	}

	public static int endFlagRecord(FlatBufferBuilder builder) {
		return builder.endTable();
	}

	public static int createFlagRecord(FlatBufferBuilder builder, byte letter, long total, byte marker) {
		builder.startTable(3);
		// The long is added before the bytes so that less padding is needed.
		addTotal(builder, total);
		addMarker(builder, marker);
		addLetter(builder, letter);
		return endFlagRecord(builder);
	}

	public static FlagRecord getRootAsFlagRecord(ByteBuffer _bb) {
		return getRootAsFlagRecord(_bb, new FlagRecord());
	}

	public static FlagRecord getRootAsFlagRecord(ByteBuffer _bb, FlagRecord obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		// The int at the buffer's position is the root offset; if the position is 0 and that int
		// is 12, the table starts at 12.
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public long getTotal() {
		// __offset gives 0 when the field was never written, including when it equalled its
		// default, so the getter falls back to 0.
		int o = __offset(6);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}

	public byte getLetter() {
		int o = __offset(4);
		return o != 0 ? bb.get(o + bb_pos) : 0;
	}

	public FlagRecord init(int _i, ByteBuffer _bb) {
		__reset(_i, _bb);
		return this;
	}

	public byte getMarker() {
		int o = __offset(8);
		return o != 0 ? bb.get(o + bb_pos) : 0;
	}

}
