package app.account.core.core.base;

/** Signs the account service's requests; the builder takes one but keeps none. */
public interface ServiceSigner {
}
