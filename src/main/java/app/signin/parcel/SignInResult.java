package app.signin.parcel;

/** The account access a sign-in grants to a client. */
public interface SignInResult {
}
