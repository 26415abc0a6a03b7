package app.oaid.sdk.task;

import oaid.sdk.task.OaidFetchTask;

/** The first OAID read after the identity is set: its OAID goes to the listeners. */
public final class FetchTask implements Runnable {
    @Override
    public void run() {
        new OaidFetchTask("", false).run();
    }
}
