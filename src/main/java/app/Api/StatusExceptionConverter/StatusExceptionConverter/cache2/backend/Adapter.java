package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend;

/** Schedules the sending of stored requests. */
public interface Adapter {
}
