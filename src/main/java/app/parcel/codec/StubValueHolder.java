/*
 * Implements ValueHolder, but each method throws a NullPointerException through throw null instead
 * of returning.
 */
package app.parcel.codec;

public final class StubValueHolder implements ValueHolder {
    @Override
    public final Value getValue() {
        throw null;
    }

    @Override
    public final boolean isValid() {
        throw null;
    }

    @Override
    public final int getIntValue() {
        throw null;
    }
}
