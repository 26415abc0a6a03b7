package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2;

/** A place requests are sent to. */
public interface Adapter {
}
