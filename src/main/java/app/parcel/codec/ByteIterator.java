/*
 * Iterator contract extended with a method that yields primitive bytes one at a time.
 */
package app.parcel.codec;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    byte nextByte();
}
