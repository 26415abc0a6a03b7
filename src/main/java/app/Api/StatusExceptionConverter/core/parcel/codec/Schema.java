package app.Api.StatusExceptionConverter.core.parcel.codec;

/**
 * The schema an InferenceLogEncoder makes; nothing in the tree calls a member of it.
 */
public interface Schema {
}
