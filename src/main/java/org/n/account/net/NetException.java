package org.n.account.net;

/**
 * An account request that failed, with the server's or the client's error code
 * (-4113 I/O, -4114 offline, -4115 unreadable answer).
 */
public class NetException extends Exception {
    public final int errorCode;

    public NetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
