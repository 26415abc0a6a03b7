/*
 * Marker type shared by both wrapping handlers, which lets CrashHandlers recognise a handler that
 * is already wrapped.
 */
package app.crash.handler;

public interface CrashHandler extends Thread.UncaughtExceptionHandler { }
