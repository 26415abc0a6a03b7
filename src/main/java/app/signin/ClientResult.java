package app.signin;

/** A result handed to a sign-in client's fragment. */
public final class ClientResult {
}
