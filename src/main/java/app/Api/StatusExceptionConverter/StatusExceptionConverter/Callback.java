package app.Api.StatusExceptionConverter.StatusExceptionConverter;

/** Told once a request has been handed on; error is null when it was. */
public interface Callback {
    void onComplete(Exception error);
}
