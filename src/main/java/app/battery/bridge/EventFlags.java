package app.battery.bridge;

/** An app event as the collectors receive it: its type. */
public final class EventFlags {
    public final int type;

    public EventFlags(int type) {
        this.type = type;
    }
}
