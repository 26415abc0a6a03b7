package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

/** The context a request is sent in. */
public final class ArrayEncoder {
}
