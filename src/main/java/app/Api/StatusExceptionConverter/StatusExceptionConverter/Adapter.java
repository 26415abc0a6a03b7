package app.Api.StatusExceptionConverter.StatusExceptionConverter;

/** Takes requests of type T for sending. */
public interface Adapter<T> {
    void process(Request<T> request);
}
