package app.Api.StatusExceptionConverter.core.parcel.codec;

/**
 * Base of the schemas that freeze and merge a message's list fields, found by field offset.
 */
abstract class ListSchemaBase {
    // The argument marks the constructor only; callers pass null.
    ListSchemaBase(Object marker) {
    }

    public abstract void makeImmutableListAt(Object message, long offset);

    public abstract void mergeListAt(Object message, Object other, long offset);
}
