/*
 * Writes FlatBuffers data: one 29-field table and int vectors, each call returning the offset of
 * what it wrote into the builder. encodeRecord needs no other table or vector open, and its offset
 * arguments must point to objects already finished in the same builder. The three vector methods
 * have identical bodies.
 */
package app.download;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ProtoEncoder extends Table {
	public static int encodeRecord(final FlatBufferBuilder binaryWriter, final int slot0, final long slot2, final short slot3, final int slot4, final int slot5, final int slot6, final int slot7, final int slot8, final int slot9, final long slot10, final long slot11, final int slot12, final int slot13, final int slot14, final int slot15, final int slot16, final int slot17, final int slot18, final int slot19, final int slot20, final int slot21, final int slot22, final int slot23, final int slot24, final int slot25, final int slot26, final int slot27, final int slot28) {
		binaryWriter.startTable(29);
		// Fields go in by falling size (longs, then 4-byte ints and offsets, then the short),
		// which keeps alignment padding small; the first argument of each call, not call order,
		// picks the slot. A value equal to default 0 is left out unless the builder forces
		// defaults.
		binaryWriter.addLong(11, slot11, 0L);
		binaryWriter.addLong(10, slot10, 0L);
		binaryWriter.addLong(2, slot2, 0L);
		binaryWriter.addInt(28, slot28, 0);
		binaryWriter.addInt(27, slot27, 0);
		binaryWriter.addInt(26, slot26, 0);
		binaryWriter.addInt(25, slot25, 0);
		binaryWriter.addInt(24, slot24, 0);
		binaryWriter.addInt(23, slot23, 0);
		binaryWriter.addInt(22, slot22, 0);
		binaryWriter.addInt(21, slot21, 0);
		binaryWriter.addInt(20, slot20, 0);
		binaryWriter.addInt(19, slot19, 0);
		binaryWriter.addInt(18, slot18, 0);
		// Slots 8, 16 and 17 hold offsets to objects built earlier in this builder.
		binaryWriter.addOffset(17, slot17, 0);
		binaryWriter.addOffset(16, slot16, 0);
		binaryWriter.addInt(15, slot15, 0);
		binaryWriter.addInt(14, slot14, 0);
		binaryWriter.addInt(13, slot13, 0);
		binaryWriter.addInt(12, slot12, 0);
		binaryWriter.addInt(9, slot9, 0);
		binaryWriter.addOffset(8, slot8, 0);
		binaryWriter.addInt(7, slot7, 0);
		binaryWriter.addInt(6, slot6, 0);
		binaryWriter.addInt(5, slot5, 0);
		binaryWriter.addInt(4, slot4, 0);
		binaryWriter.addInt(1, 0, 0);
		binaryWriter.addInt(0, slot0, 0);
		binaryWriter.addShort(3, slot3, 0);
		return binaryWriter.endTable();
	}

	public static int encodeIntArray(final FlatBufferBuilder binaryWriter, final int[] array) {
		// Element size 4, alignment 4; elements are added last to first because the builder writes
		// backwards, so array[0] ends up first. An empty array yields a zero-length vector.
		binaryWriter.startVector(4, array.length, 4);
		int i = array.length - 1;
		while (i >= 0) {
			binaryWriter.addInt(array[i]);
			--i;
		}
		return binaryWriter.endVector();
	}

	public static int encodeIntArrayAlt(final FlatBufferBuilder binaryWriter, final int[] array) {
		// Same layout and ordering as encodeIntArray.
		binaryWriter.startVector(4, array.length, 4);
		int i = array.length - 1;
		while (i >= 0) {
			binaryWriter.addInt(array[i]);
			--i;
		}
		return binaryWriter.endVector();
	}

	public static int encodeInts(final FlatBufferBuilder binaryWriter, final int[] array) {
		// Same layout and ordering as encodeIntArray.
		binaryWriter.startVector(4, array.length, 4);
		int i = array.length - 1;
		while (i >= 0) {
			binaryWriter.addInt(array[i]);
			--i;
		}
		return binaryWriter.endVector();
	}
}
