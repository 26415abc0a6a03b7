/*
 * Schema factory that reports no class as supported; createSchema throws IllegalStateException, so
 * callers must check isSupported first.
 */
package app.Api.StatusExceptionConverter.core.parcel.codec;

public final class UnsupportedSchemaFactory implements InferenceLogEncoder {
    @Override
    public final boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public final Schema createSchema(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
