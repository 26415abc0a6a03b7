package app.net.metrics;

/**
 * The outcome of an AsyncExecutor request: status 0 with the parsed data, -1 when the request or the parsing
 * failed (with the exception), -2 for an HTTP error status, or a parser's own status; httpCode is the HTTP status.
 */
public class Result2<T> {
    public int status;
    public int httpCode;
    public Exception exception;
    public T data;

    public Result2(int status) {
        this.status = status;
    }

    public Result2(int status, int httpCode) {
        this.status = status;
        this.httpCode = httpCode;
    }

    public Result2(int status, int httpCode, Exception exception) {
        this.status = status;
        this.httpCode = httpCode;
        this.exception = exception;
    }

    public Result2(T data) {
        this.data = data;
    }
}
