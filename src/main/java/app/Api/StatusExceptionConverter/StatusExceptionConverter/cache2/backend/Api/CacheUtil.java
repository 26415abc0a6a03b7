package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.backend.Api;

/** Uploads stored requests to their destination. */
public final class CacheUtil {
}
