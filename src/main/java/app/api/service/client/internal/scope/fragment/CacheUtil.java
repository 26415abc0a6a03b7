package app.api.service.client.internal.scope.fragment;

/** The remote part of a call: runs against the connected client and completes the source. */
public interface CacheUtil<A, S> {
    void accept(A client, S source);
}
