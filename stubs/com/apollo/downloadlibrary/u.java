package com.apollo.downloadlibrary;

/**
 * Stands in for the download library's stop-request exception (com.apollo.downloadlibrary, not served): a download
 * step stops with a final status (the download manager's codes: 4xx/5xx HTTP, 19x waiting, 49x errors).
 * a() is the status; a(code, message) turns an unexpected HTTP answer into its stop request.
 */
public class u extends Exception {
    private final int status;

    public u(int status, String message) {
        super(message);
        this.status = status;
    }

    public u(int status, Throwable cause) {
        super(cause);
        this.status = status;
    }

    public u(int status, String message, Throwable cause) {
        super(message, cause);
        this.status = status;
    }

    public int a() {
        return status;
    }

    /** An HTTP status the thread does not handle: 4xx/5xx stop with that status, a redirect 493, anything else 494. */
    public static void a(int code, String message) throws u {
        String text = code + " " + message;
        if (400 <= code && code < 600) {
            throw new u(code, text);
        } else if (300 <= code && code < 400) {
            throw new u(493, text);
        } else {
            throw new u(494, text);
        }
    }
}
