package app.barcode.model;

import java.util.Objects;

public final class HashTableUtils {
    public static Object createTable(int capacity) {
        // Capacity must be a power of two from 2 to 2^30; for example, 512 passes and 384 fails.
        if (capacity < 2 || capacity > 1 << 30 || Integer.highestOneBit(capacity) != capacity) {
            throw new IllegalArgumentException(String.format("must be power of 2 between 2^1 and 2^30: %s", capacity));
        }
        // the smallest element type that can hold every index is used
        if (capacity <= 256) {
            return new byte[capacity];
        }
        if (capacity <= 65536) {
            return new short[capacity];
        }
        return new int[capacity];
    }

    public static int computeBucketSize(int bits) {
        // Example: bits 5 gives 4*6 = 24, and bits 32 gives 2*33 = 66.
        return (bits < 32 ? 4 : 2) * (bits + 1);
    }

    /**
     * Reads an entry from a table in a type-safe manner.
     */
    public static int readEntry(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads stored values as unsigned, so 200 comes back as 200, not -56.
            return ((byte[]) table)[index] & 0xFF;
        } else if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xFFFF;
        } else {
            return ((int[]) table)[index];
        }
    }

    /**
     * Searches the hash table for a keyObject/valueObject pair and unlinks a match from its chain.
     * If {@code values} is {@code null}, then only keyObject is compared as a key. Returns the index
     * in the keys/values table, or -1 if no matching entry is found.
     */
    public static int findEntry(
            Object keyObject,
            Object valueObject,
            int modulus,
            Object table,
            int[] nextIndices,
            Object[] keys,
            Object[] values) {
        // Modulus is the bucket mask (capacity minus one). Example: modulus 7 and hash 0x2B give
        // bucket 3 and prefix 0x28.
        int hash = Hashing.smearedHash(keyObject);
        int bucket = hash & modulus;
        int entryIndex = readEntry(table, bucket);
        // Table and next links hold one-based indices, so 0 means an empty bucket or the end of a
        // chain.
        if (entryIndex == 0) {
            return -1;
        }
        int hashPrefix = hash & ~modulus;
        int prevIndex = -1;
        for (; ; ) {
            int nextIndex = nextIndices[entryIndex - 1];
            // Each nextIndices entry packs high hash bits above the mask and the next link below
            // it. Comparing prefixes avoids calling equals on entries that cannot match.
            if ((nextIndex & ~modulus) == hashPrefix
                    && Objects.equals(keyObject, keys[entryIndex - 1])
                    && (values == null || Objects.equals(valueObject, values[entryIndex - 1]))) {
                int i = entryIndex - 1;
                int newNextIndex = nextIndex & modulus;
                if (prevIndex == -1) {
                    // we need to update the index at bucket
                    writeEntry(table, bucket, newNextIndex);
                } else {
                    // we need to update the previous node's nextIndex
                    nextIndices[prevIndex] =
                            (newNextIndex & modulus) | (nextIndices[prevIndex] & ~modulus);
                }
                // Returns a zero-based index into keys and values.
                return i;
            }
            nextIndex &= modulus;
            if (nextIndex == 0) {
                return -1;
            }
            prevIndex = entryIndex - 1;
            entryIndex = nextIndex;
        }
    }

    /**
     * Writes an entry to a table in a type-safe manner.
     */
    public static void writeEntry(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }
}
