package org.n.account.core.exception;

/**
 * A request could not be signed for the account.
 */
public class AuthFailureError extends Exception {
    public AuthFailureError(String message) {
        super(message);
    }
}
