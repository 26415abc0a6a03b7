/*
 * Abstract call adapter subtype that adds no members of its own.
 */
package app.network.api.call.request.adapter;

public abstract class WrappedCallAdapter<T> extends CallAdapter<T> {
}
