package app.binary.table;

import app.Api.codec.BinaryWriter;
import app.Api.codec.CodecBase;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordHeader extends CodecBase {

	public static void addCount(BinaryWriter builder, int count) {
		builder.addOffset(1, count, 0);
	}

	public static int endRecordHeader(BinaryWriter builder) {
		return builder.endTable();
	}

	/**
	 * Each add call names its own slot, so call order does not pick the slot. startTable(4) covers
	 * slots 0 to 3.
	 */
	public static int createRecordHeader(BinaryWriter builder, int kind, int count, long id, int size) {
		builder.startTable(4);
		addId(builder, id);
		addSize(builder, size);
		addCount(builder, count);
		addKind(builder, kind);
		return endRecordHeader(builder);
	}

	public static int createCountsVector(BinaryWriter builder, int[] data) {
		builder.startVector(4, data.length, 4);
		// vector elements are written back to front
		for (int i = data.length - 1; i >= 0; i--) {
			builder.addInt(data[i]);
		}
		return builder.endVector();
	}

	public static RecordHeader getRootAsRecordHeader(ByteBuffer _bb) {
		return getRootAsRecordHeader(_bb, new RecordHeader());
	}

	/**
	 * Sets the caller's buffer to little-endian, and it stays that way. The int at position is the
	 * root offset. For example, position 16 holding 12 puts the table at 28.
	 */
	public static RecordHeader getRootAsRecordHeader(ByteBuffer _bb, RecordHeader obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public static void addKind(BinaryWriter builder, int kind) {
		builder.addOffset(0, kind, 0);
	}

	public static void addId(BinaryWriter builder, long id) {
		builder.addLong(2, id, 0L);
	}

	public static void addSize(BinaryWriter builder, int size) {
		builder.addOffset(3, size, 0);
	}

	public int getCountsLength() {
		int o = offset(6);
		return o != 0 ? vectorLength(o) : 0;
	}

	public String getTitle() {
		int o = offset(4);
		return o != 0 ? readString(o + bufferPosition) : null;
	}

	public RecordHeader init(int _i, ByteBuffer _bb) {
		bufferPosition = _i;
		buffer = _bb;
		return this;
	}

	public String getLabel() {
		int o = offset(10);
		return o != 0 ? readString(o + bufferPosition) : null;
	}

	public long getId() {
		int o = offset(8);
		return o != 0 ? buffer.getLong(o + bufferPosition) : 0L;
	}

	/**
	 * j is not range-checked here, so keep 0 <= j < getCountsLength(). Element j is 4*j bytes past
	 * the vector start; for example, j=2 is 8 bytes in.
	 */
	public int getCounts(int j) {
		int o = offset(6);
		return o != 0 ? buffer.getInt(vectorStart(o) + j * 4) : 0;
	}

}
