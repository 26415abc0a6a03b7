package app.Api.StatusExceptionConverter.StatusExceptionConverter.cache2.context;

/** A clock of the sending runtime. */
public interface Context {
}
