package app.binary.table;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class NameEntry extends CodecBase {

	public static int endNameEntry(BinaryWriter builder) {
		return builder.endTable();
	}

	/**
	 * Slot 0 holds the 8-byte code and slot 1 the name offset, and startTable(2) covers both. Each
	 * add names its slot, so swapping the calls keeps the slots.
	 */
	public static int createNameEntry(BinaryWriter builder, long code, int name) {
		builder.startTable(2);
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

	public static void addValue(BinaryWriter builder, int name) {
		builder.addOffset(1, name, 0);
	}

	public static void addKey(BinaryWriter builder, long code) {
		builder.addLong(0, code, 0L);
	}

	/**
	 * Returns null when the field is absent, while getCode gives 0L in that case.
	 */
	public String getName() {
		int o = offset(6);
		return o != 0 ? readString(o + bufferPosition) : null;
	}

	public long getCode() {
		int o = offset(4);
		return o != 0 ? buffer.getLong(o + bufferPosition) : 0L;
	}

	public NameEntry init(int _i, ByteBuffer _bb) {
		bufferPosition = _i;
		buffer = _bb;
		return this;
	}

}
