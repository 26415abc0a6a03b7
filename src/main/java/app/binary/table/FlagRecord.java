package app.binary.table;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlagRecord extends CodecBase {

	public static void addMarker(BinaryWriter builder, byte marker) {
		builder.addByte(2, marker, 0);
	}

	public static void addLetter(BinaryWriter builder, byte letter) {
		builder.addByte(0, letter, 0);
	}

	public static void addTotal(BinaryWriter builder, long total) {
		builder.addLong(1, total, 0L);
	}

	public static int endFlagRecord(BinaryWriter builder) {
		return builder.endTable();
	}

	/**
	 * The 8-byte total is added before the two 1-byte fields. Slots come from the index in each
	 * add call, and startTable(3) covers 0 to 2.
	 */
	public static int createFlagRecord(BinaryWriter builder, byte letter, long total, byte marker) {
		builder.startTable(3);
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
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public long getTotal() {
		int o = offset(6);
		return o != 0 ? buffer.getLong(o + bufferPosition) : 0L;
	}

	/**
	 * An absent letter reads as 0, the same as a stored zero byte.
	 */
	public byte getLetter() {
		int o = offset(4);
		return o != 0 ? buffer.get(o + bufferPosition) : 0;
	}

	public FlagRecord init(int _i, ByteBuffer _bb) {
		bufferPosition = _i;
		buffer = _bb;
		return this;
	}

	public byte getMarker() {
		int o = offset(8);
		return o != 0 ? buffer.get(o + bufferPosition) : 0;
	}

}
