package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api;

/** Schedules the work that is still pending when the runtime starts. */
public interface CacheKey {
}
