package app.Api.StatusExceptionConverter.StatusExceptionConverter;

/** Turns a T into an R (a request's payload into its bytes). */
public interface Serializer<T, R> {
}
