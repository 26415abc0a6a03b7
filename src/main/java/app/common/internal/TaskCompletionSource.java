/*
 * Empty interface that declares no methods.
 */
package app.common.internal;

public interface TaskCompletionSource {

}
