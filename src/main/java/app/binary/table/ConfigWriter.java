/*
 * Writes a seven-slot FlatBuffers table and has no reader methods. createConfigWriter opens the
 * table on the builder, stores each argument in its own slot through the add methods, then ends
 * the table and returns its offset in the buffer. The add methods can also be called directly, but
 * only between startTable and endConfigWriter on the same builder.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ConfigWriter extends Table {

	public static void addMode(FlatBufferBuilder builder, int mode) {
		builder.addOffset(2, mode, 0);
	}

	public static int endConfigWriter(FlatBufferBuilder builder) {
		return builder.endTable();
	}

	public static int createConfigWriter(FlatBufferBuilder builder, long position, int bytesPerSample, int mode, int floatDigits, int limit, int speed, int dims) {
		builder.startTable(7);
		// The 8-byte long is written before the 4-byte values so the builder inserts less
		// alignment padding between fields.
		addPosition(builder, position);
		addDims(builder, dims);
		addSpeed(builder, speed);
		addLimit(builder, limit);
		addFloatDigits(builder, floatDigits);
		addMode(builder, mode);
		addBytesPerSample(builder, bytesPerSample);
		return endConfigWriter(builder);
	}

	public static void addPosition(FlatBufferBuilder builder, long position) {
		builder.addLong(0, position, 0L);
	}

	public static void addBytesPerSample(FlatBufferBuilder builder, int bytesPerSample) {
		builder.addOffset(1, bytesPerSample, 0);
	}

	public static void addFloatDigits(FlatBufferBuilder builder, int floatDigits) {
		builder.addOffset(3, floatDigits, 0);
	}

	public static void addLimit(FlatBufferBuilder builder, int limit) {
		builder.addOffset(4, limit, 0);
	}

	public static void addSpeed(FlatBufferBuilder builder, int speed) {
		builder.addOffset(5, speed, 0);
	}

	public static void addDims(FlatBufferBuilder builder, int dims) {
		builder.addOffset(6, dims, 0);
	}

}
