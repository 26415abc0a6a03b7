package app.barcode.model;

/** The event LogEvent.build() makes from its values. */
public final class LogEventBuilder {
    public final LogEvent event;

    public LogEventBuilder(LogEvent event, Object marker) {
        this.event = event;
    }
}
