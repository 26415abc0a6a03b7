package org.zeus;

import java.io.IOException;

/**
 * The request was cancelled before it finished.
 */
public class ZeusRequestCancelledException extends IOException {
    public ZeusRequestCancelledException() {
        super("request cancelled");
    }
}
