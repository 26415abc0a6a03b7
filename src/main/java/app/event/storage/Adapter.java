package app.event.storage;

/** The name the merged event files of this process start with: the process name. */
public final class Adapter {
    private Adapter() {
    }

    public static String getPrefix() {
        return SystemInfo.getName();
    }
}
