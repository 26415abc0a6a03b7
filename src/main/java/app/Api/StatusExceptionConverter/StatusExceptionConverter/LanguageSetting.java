package app.Api.StatusExceptionConverter.StatusExceptionConverter;

/** The format a request's payload is sent in. */
public final class LanguageSetting {
}
