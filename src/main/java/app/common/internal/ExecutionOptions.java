/*
 * Empty final class, passed as the options argument when a QueuedRunnable is built.
 */
package app.common.internal;

public final class ExecutionOptions {

}
