// Stand-in for the sign-in SDK's account part API (org.n.account.parts.api, not served): only the members the app calls.
package org.n.account.parts.api;

public class AuthFailure extends Exception {
    public AuthFailure(Throwable cause) {
        super(cause);
    }
}
