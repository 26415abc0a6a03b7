package app.download;

import codec.Api.binary.BinaryWriter;
import codec.Api.binary.CodecBase;

public final class ProtoEncoder extends CodecBase {
	/**
	 * Slot count 29 matches fields 0 through 28. Field 1 is always written as 0, which equals its
	 * default.
	 */
	public static int encodeRecord(final BinaryWriter binaryWriter, final int slot0, final long slot2, final short slot3, final int slot4, final int slot5, final int slot6, final int slot7, final int slot8, final int slot9, final long slot10, final long slot11, final int slot12, final int slot13, final int slot14, final int slot15, final int slot16, final int slot17, final int slot18, final int slot19, final int slot20, final int slot21, final int slot22, final int slot23, final int slot24, final int slot25, final int slot26, final int slot27, final int slot28) {
		binaryWriter.writeTag(29);
		// Long fields are written first and the short field 3 last, with int fields in between.
		// Keep this grouping when adding fields.
		binaryWriter.writeLongField(11, slot11, 0L);
		binaryWriter.writeLongField(10, slot10, 0L);
		binaryWriter.writeLongField(2, slot2, 0L);
		binaryWriter.writeIntField(28, slot28, 0);
		binaryWriter.writeIntField(27, slot27, 0);
		binaryWriter.writeIntField(26, slot26, 0);
		binaryWriter.writeIntField(25, slot25, 0);
		binaryWriter.writeIntField(24, slot24, 0);
		binaryWriter.writeIntField(23, slot23, 0);
		binaryWriter.writeIntField(22, slot22, 0);
		binaryWriter.writeIntField(21, slot21, 0);
		binaryWriter.writeIntField(20, slot20, 0);
		binaryWriter.writeIntField(19, slot19, 0);
		binaryWriter.writeIntField(18, slot18, 0);
		binaryWriter.writeAltIntField(17, slot17, 0);
		binaryWriter.writeAltIntField(16, slot16, 0);
		binaryWriter.writeIntField(15, slot15, 0);
		binaryWriter.writeIntField(14, slot14, 0);
		binaryWriter.writeIntField(13, slot13, 0);
		binaryWriter.writeIntField(12, slot12, 0);
		binaryWriter.writeIntField(9, slot9, 0);
		binaryWriter.writeAltIntField(8, slot8, 0);
		binaryWriter.writeIntField(7, slot7, 0);
		binaryWriter.writeIntField(6, slot6, 0);
		binaryWriter.writeIntField(5, slot5, 0);
		binaryWriter.writeIntField(4, slot4, 0);
		binaryWriter.writeIntField(1, 0, 0);
		binaryWriter.writeIntField(0, slot0, 0);
		binaryWriter.writeAltIntField(3, slot3, 0);
		return binaryWriter.finish();
	}

	/**
	 * The three array encoders are identical. A null array throws on length, and an empty one
	 * writes only the header.
	 */
	public static int encodeIntArray(final BinaryWriter binaryWriter, final int[] array) {
		binaryWriter.writeArrayHeader(4, array.length, 4);
		int i = array.length - 1;
		// Elements are written from the last index to the first.
		while (i >= 0) {
			binaryWriter.writeVarint(array[i]);
			--i;
		}
		return binaryWriter.endArray();
	}

	public static int encodeIntArrayAlt(final BinaryWriter binaryWriter, final int[] array) {
		binaryWriter.writeArrayHeader(4, array.length, 4);
		int i = array.length - 1;
		while (i >= 0) {
			binaryWriter.writeVarint(array[i]);
			--i;
		}
		return binaryWriter.endArray();
	}

	public static int encodeInts(final BinaryWriter binaryWriter, final int[] array) {
		binaryWriter.writeArrayHeader(4, array.length, 4);
		int i = array.length - 1;
		while (i >= 0) {
			binaryWriter.writeVarint(array[i]);
			--i;
		}
		return binaryWriter.endArray();
	}
}
