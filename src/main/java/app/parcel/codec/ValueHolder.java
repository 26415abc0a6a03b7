package app.parcel.codec;

/**
 * Holds one value, with its int form and whether it is valid.
 */
public interface ValueHolder {
    Value getValue();

    boolean isValid();

    int getIntValue();
}
