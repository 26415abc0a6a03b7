// Stand-in for the account SDK's second callback (the SDK is not served): every hook is optional.
package sdk.account.auth.core.api;

public abstract class LoginCallback2 {
}
