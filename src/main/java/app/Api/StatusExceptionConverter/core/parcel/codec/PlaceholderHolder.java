package app.Api.StatusExceptionConverter.core.parcel.codec;

public abstract class PlaceholderHolder {
    /**
     * Returns the state reached after consuming data from offset up to end, starting from state.
     */
    public abstract int process(int state, byte[] data, int offset, int end);

    // Valid when processing from the initial state ends back in state 0
    public final boolean isValid(byte[] data, int offset, int length) {
        return process(0, data, offset, length) == 0;
    }
}
