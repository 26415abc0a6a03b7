package org.zeus;

/**
 * The server answered with an HTTP error status.
 */
public class HttpStatusException extends Exception {
    public HttpStatusException(String message) {
        super(message);
    }
}
