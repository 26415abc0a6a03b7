/*
 * Writes and reads a nine-slot FlatBuffers table of floats, a double, ints, a long and offsets.
 * createSensorReading opens the table on a builder, passes each argument to its slot's add method,
 * then ends the table and returns its offset. getRootAsSensorReading places an accessor over a
 * finished little-endian buffer. Each getter then looks up its vtable entry and returns a default
 * when the field is absent.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SensorReading extends Table {

	public static void addLevel(FlatBufferBuilder builder, float level) {
		// addFloat writes the value only when it differs from the default 0.0, so a zero level
		// leaves the field absent.
		builder.addFloat(1, level, 0.0);
	}

	public static void addStatus(FlatBufferBuilder builder, int status) {
		builder.addInt(4, status, 0);
	}

	public static int endSensorReading(FlatBufferBuilder builder) {
		return builder.endTable();
	}

	public static int createSensorReading(FlatBufferBuilder builder, float ratio, float level, double score, int priority,
			int status, int threshold, int flags, long timestamp, int channel) {
		// The vtable gets nine entries, slots 0 through 8, and every add call has to fall in that
		// range.
		builder.startTable(9);
		// The long and the double are added first, then the 4-byte fields, so the eight-byte
		// values need no padding between them.
		addTimestamp(builder, timestamp);
		addScore(builder, score);
		addChannel(builder, channel);
		addFlags(builder, flags);
		addThreshold(builder, threshold);
		addStatus(builder, status);
		addPriority(builder, priority);
		addLevel(builder, level);
		addRatio(builder, ratio);
		return endSensorReading(builder);
	}

	public static SensorReading getRootAsSensorReading(ByteBuffer _bb) {
		return getRootAsSensorReading(_bb, new SensorReading());
	}

	public static SensorReading getRootAsSensorReading(ByteBuffer _bb, SensorReading obj) {
		_bb.order(ByteOrder.LITTLE_ENDIAN);
		// The first int at the position is the offset from that position to the root table.
		return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
	}

	public static void addScore(FlatBufferBuilder builder, double score) {
		builder.addDouble(2, score, 0.0);
	}

	public static void addRatio(FlatBufferBuilder builder, float ratio) {
		builder.addFloat(0, ratio, 0.0);
	}

	public static void addPriority(FlatBufferBuilder builder, int priority) {
		builder.addInt(3, priority, 0);
	}

	public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
		builder.addLong(7, timestamp, 0L);
	}

	public static void addFlags(FlatBufferBuilder builder, int flags) {
		builder.addInt(6, flags, 0);
	}

	public static void addChannel(FlatBufferBuilder builder, int channel) {
		builder.addOffset(8, channel, 0);
	}

	public static void addThreshold(FlatBufferBuilder builder, int threshold) {
		builder.addInt(5, threshold, 0);
	}

	public float getThreshold() {
		int o = __offset(6);
		return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
	}

	public int getFlags() {
		int o = __offset(16);
		return o != 0 ? bb.getInt(o + bb_pos) : 0;
	}

	public long getTimestamp() {
		// Vtable entries start 4 bytes in at 2 bytes per slot, so offset 18 is slot (18-4)/2 = 7,
		// the slot addTimestamp writes.
		int o = __offset(18);
		return o != 0 ? bb.getLong(o + bb_pos) : 0L;
	}

	public float getRatio() {
		// Offset 4 is slot 0, where addRatio writes, and an absent field reads as 0.0f.
		int o = __offset(4);
		return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f;
	}

	public SensorReading init(int _i, ByteBuffer _bb) {
		__reset(_i, _bb);
		return this;
	}

	public int getPriority() {
		// Offset 10 is slot 3, the slot addPriority fills.
		int o = __offset(10);
		return o != 0 ? bb.getInt(o + bb_pos) : 0;
	}

	public int getChannel() {
		int o = __offset(12);
		return o != 0 ? bb.getInt(o + bb_pos) : 0;
	}

	public String getLabel() {
		// The stored value is an offset to a string, and null comes back when it is absent.
		int o = __offset(20);
		return o != 0 ? __string(o + bb_pos) : null;
	}

	public double getScore() {
		// Offset 8 is slot 2, which matches addScore's slot.
		int o = __offset(8);
		return o != 0 ? bb.getDouble(o + bb_pos) : 0.0;
	}

	public int getGroup() {
		int o = __offset(14);
		return o != 0 ? bb.getInt(o + bb_pos) : 0;
	}

}
