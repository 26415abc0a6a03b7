package app.api.service.client.internal.scope;

/** An API of the services client; its options type bounds the clients built for it. */
public interface AgreementProvider {

    /** The options a client of an API is built with. */
    interface Options {
    }
}
