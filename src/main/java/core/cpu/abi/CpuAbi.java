package core.cpu.abi;

import com.google.flatbuffers.FlatBufferBuilder;

/** The device's ABIs as strings in a record. */
public final class CpuAbi {
    private CpuAbi() {
    }

    /** Writes each named ABI (empty ones left out) and answers their offsets; null when there is none. */
    public static int[] writeAbis(FlatBufferBuilder writer, String[] abis) {
        if (abis == null) {
            return null;
        }
        int count = 0;
        int[] offsets = new int[abis.length];
        for (String abi : abis) {
            if (abi != null && !abi.isEmpty()) {
                offsets[count++] = writer.createString(abi);
            }
        }
        if (count == 0) {
            return null;
        }
        int[] result = new int[count];
        System.arraycopy(offsets, 0, result, 0, count);
        return result;
    }
}
