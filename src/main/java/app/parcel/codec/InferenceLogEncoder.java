package app.parcel.codec;

/**
 * Gives the message info of the message classes it supports.
 */
public interface InferenceLogEncoder {
    boolean isSupported(Class cls);

    MessageInfo messageInfoFor(Class cls);
}
