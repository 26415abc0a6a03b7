package app.Api.StatusExceptionConverter.core.parcel.codec;

/**
 * Makes the schema of the message classes it supports.
 */
public interface InferenceLogEncoder {
    boolean isSupported(Class cls);

    Schema createSchema(Class cls);
}
