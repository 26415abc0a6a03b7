/*
 * Serializes an eight-slot FlatBuffers table: encodeRecord opens it, adds each field through its
 * slot helper and closes it, returning the table's offset in the builder. Slots 0 and 3 hold plain
 * ints. The other six take offsets, so those arguments must be offsets of strings, vectors or
 * tables finished earlier in the same builder, because no object can be started while this table
 * is open.
 */
package app.codec;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/**
 * Builds packets using BinaryWriter.
 */
public final class ExtendedPacketWriter extends Table {
    public static int encodeRecord(FlatBufferBuilder writer, int slot, int health, int energy, int shield,
                                   int fuel, int modeIndex, int ammo, int lightLevel) {
        // Fields go in from slot 7 down to slot 0. This order does not change what readers see,
        // since each field is found through the table's vtable. A zero argument leaves its slot
        // out entirely.
        writer.startTable(8);
        writeInt7(writer, lightLevel);
        writeInt6(writer, ammo);
        writeMode(writer, modeIndex);
        writeInt4(writer, fuel);
        writeInt3(writer, shield);
        writeInt2(writer, energy);
        writeInt1(writer, health);
        writeInt0(writer, slot);
        return getLength(writer);
    }

    public static void writeInt0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void writeInt1(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    public static void writeInt2(FlatBufferBuilder writer, int value) {
        writer.addOffset(2, value, 0);
    }

    public static void writeInt3(FlatBufferBuilder writer, int value) {
        writer.addInt(3, value, 0);
    }

    public static void writeInt4(FlatBufferBuilder writer, int value) {
        writer.addOffset(4, value, 0);
    }

    public static void writeMode(FlatBufferBuilder writer, int value) {
        writer.addOffset(5, value, 0);
    }

    public static void writeInt6(FlatBufferBuilder writer, int value) {
        writer.addOffset(6, value, 0);
    }

    public static void writeInt7(FlatBufferBuilder writer, int value) {
        writer.addOffset(7, value, 0);
    }

    public static int getLength(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
