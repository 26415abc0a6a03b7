package app.common.net.parser;

/** Reads the outcome of a failed call: the result (null when there is none), the code and the message. */
public interface BaseApiParser {
    void parse(Object result, int code, String message);
}
