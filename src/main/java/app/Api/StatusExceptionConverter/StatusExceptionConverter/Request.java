package app.Api.StatusExceptionConverter.StatusExceptionConverter;

/** A request carrying a payload of type T. */
public interface Request<T> {
}
