package app.logging.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app's log outputs. */
public final class LogCenter {
    public static final List<AgreementCallback> outputs = new CopyOnWriteArrayList<>();

    private LogCenter() {
    }

    public static void register(AgreementCallback output) {
        outputs.add(output);
    }
}
