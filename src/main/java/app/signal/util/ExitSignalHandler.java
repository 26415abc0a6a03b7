/*
 * A singleton signal handler whose handle method does nothing, so any signal routed to it is
 * ignored. The private constructor leaves INSTANCE as the only instance.
 */
package app.signal.util;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class ExitSignalHandler implements SignalHandler {
    public static final ExitSignalHandler INSTANCE = new ExitSignalHandler();

    private ExitSignalHandler() {
    }

    @Override
    public void handle(Signal signal) {
    }
}
