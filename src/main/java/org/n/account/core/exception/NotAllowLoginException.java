package org.n.account.core.exception;

/**
 * A sign-in of a type the account settings do not allow.
 */
public class NotAllowLoginException extends Exception {
    public final int loginType;

    public NotAllowLoginException(int loginType, String message) {
        super(message);
        this.loginType = loginType;
    }
}
