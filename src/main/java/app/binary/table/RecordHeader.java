/*
 * Writes and reads a FlatBuffers table with four slots and an int vector. createRecordHeader
 * builds the table on a builder, and createCountsVector builds the vector, which has to be
 * finished before the table that refers to it is started. getRootAsRecordHeader reads a
 * little-endian buffer back, and the getters resolve each field through the vtable.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordHeader extends Table {

	public static void addCount(FlatBufferBuilder builder, int count) {
		builder.addOffset(1, count, 0);
	}

	public static int endRecordHeader(FlatBufferBuilder builder) {
		return builder.endTable();
	}

	public static int createRecordHeader(FlatBufferBuilder builder, int kind, int count, long id, int size) {
		builder.startTable(4);
		// The 8-byte id is added first so the 4-byte fields after it need less padding.
		addId(builder, id);
		addSize(builder, size);
		addCount(builder, count);
		addKind(builder, kind);
		return endRecordHeader(builder);
	}

	public static int createCountsVector(FlatBufferBuilder builder, int[] data) {
		// Each element is 4 bytes and aligned to 4, and the length is fixed up front from
		// data.length.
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

	public static RecordHeader getRootAsRecordHeader(ByteBuffer _bb, RecordHeader obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		// The root offset read at the buffer's position is added to that position to find where
		// the table starts.
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public static void addKind(FlatBufferBuilder builder, int kind) {
		builder.addOffset(0, kind, 0);
	}

	public static void addId(FlatBufferBuilder builder, long id) {
		builder.addLong(2, id, 0L);
	}

	public static void addSize(FlatBufferBuilder builder, int size) {
		builder.addOffset(3, size, 0);
	}

	public int getCountsLength() {
		int o = __offset(6);
		// __vector_len reads the element count stored just before the vector data, and an absent
		// vector counts as 0.
		return o != 0 ? __vector_len(o) : 0;
	}

	public String getTitle() {
		int o = __offset(4);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public RecordHeader init(int _i, ByteBuffer _bb) {
		__reset(_i, _bb);
		return this;
	}

	public String getLabel() {
		int o = __offset(10);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public long getId() {
		// Vtable entries start 4 bytes in at 2 bytes per slot, so offset 8 is slot (8-4)/2 = 2,
		// the slot addId writes.
		int o = __offset(8);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}

	public int getCounts(int j) {
		int o = __offset(6);
		// __vector gives the start of the element data, so element j is j*4 bytes in, and j = 2
		// lands 8 bytes in. j is used as given, so callers keep it from 0 up to getCountsLength()
		// - 1.
		return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
	}

}
