/*
 * Concrete, empty subclass of SignInCallbacksStub that adds no behaviour of its own.
 */
package app.signin.proto.response;

public class SignInCallbacksAdapter
    extends SignInCallbacksStub {

}
