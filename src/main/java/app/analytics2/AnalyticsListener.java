package app.analytics2;

/** Told the outcome of an error report: the error text, or null when it was handed over. */
public interface AnalyticsListener {
    void handler(String error);
}
